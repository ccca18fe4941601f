/*
 * Response to user deletion, holding one attempt per user in the list kept by BatchUsersResponse.
 * The no-argument constructor installs an empty UserAttempts so addUserAttempt can be called at
 * once, while the other constructor keeps the given list by reference.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;

public final class DeleteUsersResponse extends BatchUsersResponse
{
	private static final long serialVersionUID = -6009838681412426387L;

	public DeleteUsersResponse()
	{
		this.setUserAttempts(new UserAttempts());
	}

	public DeleteUsersResponse(UserAttempts userAttempts) {
		this.setUserAttempts(userAttempts);
	}

	@Override
	@JsonIgnore
	public CapabilityType getCapabilityType()
	{
		return CapabilityType.DELETE_USERS;
	}
}

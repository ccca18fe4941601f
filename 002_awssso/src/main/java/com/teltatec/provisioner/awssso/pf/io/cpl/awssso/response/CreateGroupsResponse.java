/*
 * Response to group creation, holding one attempt per group in the list kept by
 * BatchGroupsResponse. The no-argument constructor installs an empty GroupAttempts so
 * addGroupAttempt can be called at once, while the other constructor keeps the given list by
 * reference.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;

public final class CreateGroupsResponse extends BatchGroupsResponse
{
	private static final long serialVersionUID = 6256561114092289397L;

	public CreateGroupsResponse()
	{
		this.setGroupAttempts(new GroupAttempts());
	}

	public CreateGroupsResponse(GroupAttempts groupAttempts)
	{
		this.setGroupAttempts(groupAttempts);
	}

	@Override
	@JsonIgnore
	public CapabilityType getCapabilityType()
	{
		return CapabilityType.CREATE_GROUPS;
	}
}

/*
 * Response to membership creation, holding one attempt per membership in the list kept by
 * BatchMembershipsResponse. The no-argument constructor installs an empty MembershipAttempts so
 * addMembershipAttempt can be called at once, while the other constructor keeps the given list by
 * reference.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;

public final class CreateMembershipsResponse extends BatchMembershipsResponse
{
	private static final long serialVersionUID = -6811270092368299649L;

	public CreateMembershipsResponse()
	{
		this.setMembershipAttempts(new MembershipAttempts());
	}

	public CreateMembershipsResponse(MembershipAttempts membershipAttempts)
	{
		this.setMembershipAttempts(membershipAttempts);
	}

	@Override
	@JsonIgnore
	public CapabilityType getCapabilityType()
	{
		return CapabilityType.CREATE_MEMBERSHIPS;
	}
}

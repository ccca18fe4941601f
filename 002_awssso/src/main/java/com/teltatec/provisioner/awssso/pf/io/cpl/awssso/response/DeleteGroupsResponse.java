/*
 * Response to group deletion, holding one attempt per group in the list kept by
 * BatchGroupsResponse. The no-argument constructor installs an empty GroupAttempts so
 * addGroupAttempt can be called at once, while the other constructor keeps the given list by
 * reference.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;

public final class DeleteGroupsResponse extends BatchGroupsResponse
{
	private static final long serialVersionUID = -5350449507437813363L;

	public DeleteGroupsResponse()
	{
		this.setGroupAttempts(new GroupAttempts());
	}

	public DeleteGroupsResponse(GroupAttempts groupAttempts)
	{
		this.setGroupAttempts(groupAttempts);
	}

	@Override
	@JsonIgnore
	public CapabilityType getCapabilityType()
	{
		return CapabilityType.DELETE_GROUPS;
	}
}

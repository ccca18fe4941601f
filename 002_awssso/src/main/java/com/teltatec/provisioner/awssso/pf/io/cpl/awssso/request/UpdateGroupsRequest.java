/*
 * Carries a batch of groups to update, plus connection fields, under the UPDATE_GROUPS capability
 * that the worker dispatches on.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Group;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Groups;

/**
 * Updates groups; each group carries its id and the attribute values to write.
 */
public final class UpdateGroupsRequest extends Request {

	private static final long serialVersionUID = -3681454300193835114L;
	/**
	 * The reference is final, but getGroups hands out this batch itself, so callers can still add
	 * to it.
	 */
	private final Groups groups;

	/**
	 * Empty connection fields and an empty batch.
	 */
	public UpdateGroupsRequest(){
		super(new ConnectionFields());
		this.groups = new Groups();
	}
	/**
	 * Starts a fresh batch of one, which a later getGroups().add can grow.
	 */
	public UpdateGroupsRequest(final ConnectionFields connectionFields, final Group group){
		super(connectionFields);
		this.groups = new Groups();
		this.groups.add(group);
	}
	/**
	 * Shares the caller's batch instead of copying it; a null argument leaves the field null.
	 */
	public UpdateGroupsRequest(final ConnectionFields connectionFields, final Groups groups){
		super(connectionFields);
		this.groups = groups;
	}
	@Override
	public final @JsonIgnore CapabilityType getCapabilityType() {
		return CapabilityType.UPDATE_GROUPS;
	}

	public final Groups getGroups() {
		return groups;
	}
}

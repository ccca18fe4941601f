/*
 * Names the groups to delete together with the connection fields, and reports DELETE_GROUPS. It
 * can be built with a fresh Groups, with one group, or with a supplied Groups.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Group;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Groups;

public final class DeleteGroupsRequest extends Request {

	private static final long serialVersionUID = 7545228773130500756L;
	private final Groups groups;
	
	public DeleteGroupsRequest(){
		super(new ConnectionFields());
		this.groups = new Groups();
	}
	public DeleteGroupsRequest(final ConnectionFields connectionFields, final Group group){
		super(connectionFields);
		this.groups = new Groups();
		// The lone group is added to a new Groups, so callers always get a collection back.
		this.groups.add(group);
	}
	public DeleteGroupsRequest(final ConnectionFields connectionFields, final Groups groups){
		super(connectionFields);
		// Shared by reference; no copy is made.
		this.groups = groups;
	}
	@JsonIgnore @Override public CapabilityType getCapabilityType() {
		return CapabilityType.DELETE_GROUPS;
	}

	public final Groups getGroups() {
		return groups;
	}
}

/*
 * Asks for specific groups, given as one Group or a Groups collection, alongside connection
 * fields, and reports GET_GROUPS.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Group;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Groups;

public final class GetGroupsRequest extends Request {

	private static final long serialVersionUID = 3815765220299591687L;
	private final Groups groups;
	
	public GetGroupsRequest(){
		super(new ConnectionFields());
		this.groups = new Groups();
	}
	public GetGroupsRequest(final ConnectionFields connectionFields, final Group group){
		super(connectionFields);
		this.groups = new Groups();
		// Wraps the lone group in a new Groups so getGroups returns a collection either way.
		this.groups.add(group);
		
	}
	public GetGroupsRequest(final ConnectionFields connectionFields, final Groups groups){
		super(connectionFields);
		// Stored by reference, so the caller's Groups and this request share state.
		this.groups = groups;
	}
	@Override
	public final @JsonIgnore CapabilityType getCapabilityType() {
		return CapabilityType.GET_GROUPS;
	}
	public final Groups getGroups() {
		return groups;
	}
}

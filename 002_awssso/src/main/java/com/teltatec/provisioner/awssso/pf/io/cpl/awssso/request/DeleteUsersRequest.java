/*
 * Names users to delete with the connection fields, and reports DELETE_USERS. The users come from
 * one User wrapped in a new Users, from a supplied Users, or from a default.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.User;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Users;

public final class DeleteUsersRequest extends Request {

	private static final long serialVersionUID = -4507316078231093396L;
	private final Users users;
	
	public DeleteUsersRequest(){
		super(new ConnectionFields());
		this.users = new Users();
	}
	public DeleteUsersRequest(final ConnectionFields connectionFields, final User user){
		super(connectionFields);
		this.users = new Users();
		this.users.add(user);
	}
	public DeleteUsersRequest(final ConnectionFields connectionFields, final Users users){
		super(connectionFields);
		// There is no copy or null check: the field is the caller's own Users.
		this.users = users;
	}
	@JsonIgnore @Override public CapabilityType getCapabilityType() {
		return CapabilityType.DELETE_USERS;
	}

	public final Users getUsers() {
		return users;
	}
}

/*
 * Pairs connection fields with a batch of users to fetch, marked with the GET_USERS capability;
 * callers build it empty, from one user or from a ready batch.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.User;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Users;

/**
 * Looks up users by the ids and attributes they carry.
 */
public final class GetUsersRequest extends Request {

	private static final long serialVersionUID = 2049131439095332860L;
	private final Users users;

	/**
	 * Both the connection fields and the batch start empty.
	 */
	public GetUsersRequest(){
		super(new ConnectionFields());
		this.users = new Users();
	}
	/**
	 * A single user becomes a new batch holding just that user.
	 */
	public GetUsersRequest(final ConnectionFields connectionFields, final User user){
		super(connectionFields);
		this.users = new Users();
		this.users.add(user);
	}
	/**
	 * No copy is made: the batch passed in is the one read back through getUsers, and null stays
	 * null.
	 */
	public GetUsersRequest(final ConnectionFields connectionFields, final Users users){
		super(connectionFields);
		this.users = users;
	}
	@Override
	public final @JsonIgnore CapabilityType getCapabilityType() {
		return CapabilityType.GET_USERS;
	}

	public final Users getUsers() {
		return users;
	}
}

/*
 * Wraps a batch of users to update and the connection fields, and reports UPDATE_USERS so the
 * worker can route it.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.User;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Users;

/**
 * Updates users; each user carries its id and the attribute values to write.
 */
public final class UpdateUsersRequest extends Request {

	private static final long serialVersionUID = -1886426001491351116L;
	/**
	 * A final reference, though the batch behind it can still change through getUsers.
	 */
	private final Users users;

	/**
	 * Starts with empty connection fields and an empty batch.
	 */
	public UpdateUsersRequest(){
		super(new ConnectionFields());
		this.users = new Users();
	}
	/**
	 * Builds a new batch that holds only the given user.
	 */
	public UpdateUsersRequest(final ConnectionFields connectionFields, final User user){
		super(connectionFields);
		this.users = new Users();
		this.users.add(user);
	}
	/**
	 * The caller's batch is kept as is, not copied, and a null one stays null.
	 */
	public UpdateUsersRequest(final ConnectionFields connectionFields, final Users users){
		super(connectionFields);
		this.users = users;
	}
	@Override
	public final @JsonIgnore CapabilityType getCapabilityType() {
		return CapabilityType.UPDATE_USERS;
	}

	public final Users getUsers() {
		return users;
	}
}

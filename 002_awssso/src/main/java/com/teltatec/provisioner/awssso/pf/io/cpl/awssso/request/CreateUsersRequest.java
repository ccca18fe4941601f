/*
 * Holds connection fields and a Users collection to be created, and reports CREATE_USERS. The
 * users come from a single User, a supplied Users, or a freshly constructed one.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.User;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Users;

public final class CreateUsersRequest extends Request {

	private static final long serialVersionUID = -1015856186952934830L;
	private final Users users;
	
	public CreateUsersRequest(){
		super(new ConnectionFields());
		this.users = new Users();
	}
	public CreateUsersRequest(final ConnectionFields connectionFields, final User user){
		super(connectionFields);
		this.users = new Users();
		this.users.add(user);
	}
	public CreateUsersRequest(final ConnectionFields connectionFields, final Users users){
		super(connectionFields);
		// Kept by reference, so edits the caller makes to this Users afterwards are seen through
		// getUsers.
		this.users = users;
	}
	@Override
	public final @JsonIgnore CapabilityType getCapabilityType() {
		// Excluded from JSON by @JsonIgnore; the class itself fixes the type.
		return CapabilityType.CREATE_USERS;
	}

	public final Users getUsers() {
		return users;
	}
}

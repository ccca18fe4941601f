/*
 * Bundles connection fields with a batch of memberships and tags them with the GET_MEMBERSHIPS
 * capability, the value the worker dispatches on.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Membership;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Memberships;

/**
 * Looks up memberships by the ids they carry.
 */
public final class GetMembershipsRequest extends Request {

	private static final long serialVersionUID = 6316028519707300449L;
	/**
	 * Final reference to a batch that stays mutable; it is null only when null is passed to the
	 * batch constructor.
	 */
	private final Memberships memberships;

	public GetMembershipsRequest(){
		super(new ConnectionFields());
		this.memberships = new Memberships();
	}
	/**
	 * Wraps the one membership in a new batch of size one.
	 */
	public GetMembershipsRequest(final ConnectionFields connectionFields, final Membership membership){
		super(connectionFields);
		this.memberships = new Memberships();
		this.memberships.add(membership);
	}
	/**
	 * Keeps the caller's batch itself, so later changes to it show through getMemberships.
	 */
	public GetMembershipsRequest(final ConnectionFields connectionFields, final Memberships memberships){
		super(connectionFields);
		this.memberships = memberships;
	}
	@Override
	public final @JsonIgnore CapabilityType getCapabilityType() {
		return CapabilityType.GET_MEMBERSHIPS;
	}

	public final Memberships getMemberships() {
		return memberships;
	}
}

/*
 * Names memberships to delete alongside connection fields, with DELETE_MEMBERSHIPS as its
 * capability. A single Membership is wrapped in a new Memberships; a supplied Memberships is kept
 * as is.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Membership;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Memberships;

public final class DeleteMembershipsRequest extends Request {

	private static final long serialVersionUID = 7095334459716365766L;
	private final Memberships memberships;
	
	public DeleteMembershipsRequest(){
		// Defaults to an empty connection map and a new Memberships.
		super(new ConnectionFields());
		this.memberships = new Memberships();
	}
	public DeleteMembershipsRequest(final ConnectionFields connectionFields, final Membership membership){
		super(connectionFields);
		this.memberships = new Memberships();
		this.memberships.add(membership);
	}
	public DeleteMembershipsRequest(final ConnectionFields connectionFields, final Memberships memberships){
		super(connectionFields);
		// Stored by reference, so the caller and this request share one Memberships, which may be
		// null.
		this.memberships = memberships;
	}
	@JsonIgnore @Override public CapabilityType getCapabilityType() {
		return CapabilityType.DELETE_MEMBERSHIPS;
	}

	public final Memberships getMemberships() {
		return memberships;
	}
}

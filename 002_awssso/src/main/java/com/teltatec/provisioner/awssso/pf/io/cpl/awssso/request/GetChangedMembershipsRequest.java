/*
 * Requests memberships changed since a stored pull state, one page at a time, and reports
 * GET_CHANGED_MEMBERSHIPS. Its JSON creator binds connectionFields, pullState and pageFields by
 * name.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;

public class GetChangedMembershipsRequest extends PagedRequest {

	private final PullState pullState;
	
	private static final long serialVersionUID = 49690039898355187L;

	public GetChangedMembershipsRequest(){
		// A default instance gets an empty connection map, a new PageFields and a new PullState.
		super(new ConnectionFields(), new PageFields());
		this.pullState = new PullState();
	}
	public GetChangedMembershipsRequest(final ConnectionFields connectionFields, final PullState pullState){
		// Page fields are left to the one-argument parent constructor here.
		super(connectionFields);
		this.pullState = pullState;
		
	}
	@JsonCreator
	public GetChangedMembershipsRequest(@JsonProperty("connectionFields") final ConnectionFields connectionFields, @JsonProperty("pullState") final PullState pullState, @JsonProperty("pageFields") final PageFields pageFields){
		super(connectionFields, pageFields);
		// Null when the JSON lacks pullState, under Jackson's default handling.
		this.pullState = pullState;
	}
	@JsonIgnore @Override public CapabilityType getCapabilityType() {
		return CapabilityType.GET_CHANGED_MEMBERSHIPS;
	}
	public PullState getPullState() {
		return pullState;
	}
}

/*
 * Requests a paged full listing of groups, carrying connection fields, page fields and a pull
 * state. Jackson builds it through the three-argument creator, whose properties map by name.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;

public class GetAllGroupsRequest extends PagedRequest {

	private final PullState pullState;
	
	private static final long serialVersionUID = -7585771637613755687L;

	public GetAllGroupsRequest(){
		super(new ConnectionFields(), new PageFields());
		// A new PullState keeps getPullState non-null for objects made here.
		this.pullState = new PullState();
	}
	public GetAllGroupsRequest(final ConnectionFields connectionFields){
		super(connectionFields, new PageFields());
		this.pullState = new PullState();
		
	}
	@JsonCreator
	public GetAllGroupsRequest(@JsonProperty("connectionFields") final ConnectionFields connectionFields, @JsonProperty("pageFields") final PageFields pageFields, @JsonProperty("pullState") final PullState pullState){
		super(connectionFields, pageFields);
		// If the JSON omits pullState, Jackson by default passes null, so this field can be null,
		// unlike with the other constructors.
		this.pullState = pullState;
	}	
	@JsonIgnore @Override public CapabilityType getCapabilityType() {
		return CapabilityType.GET_ALL_GROUPS;
	}
	public PullState getPullState() {
		return pullState;
	}
}

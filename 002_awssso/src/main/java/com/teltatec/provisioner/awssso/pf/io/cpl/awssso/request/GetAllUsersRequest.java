/*
 * Requests a paged full listing of users with connection fields, page fields and a pull state, and
 * reports GET_ALL_USERS. JSON input binds by property name through the three-argument creator.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;

public class GetAllUsersRequest extends PagedRequest {

	private final PullState pullState;
	
	private static final long serialVersionUID = 6055381750051088746L;

	public GetAllUsersRequest(){
		// Connection fields, page fields and pull state all start as new objects.
		super(new ConnectionFields(),new PageFields());
		this.pullState = new PullState();
	}
	public GetAllUsersRequest(final ConnectionFields connectionFields){
		super(connectionFields, new PageFields());
		this.pullState = new PullState();
		
	}
	@JsonCreator
	public GetAllUsersRequest(@JsonProperty("connectionFields") final ConnectionFields connectionFields, @JsonProperty("pageFields") final PageFields pageFields, @JsonProperty("pullState") final PullState pullState){
		super(connectionFields, pageFields);
		// Whatever Jackson passes is stored, including null when pullState is absent.
		this.pullState = pullState;
	}
	@JsonIgnore @Override public CapabilityType getCapabilityType() {
		return CapabilityType.GET_ALL_USERS;
	}
	public PullState getPullState() {
		return pullState;
	}
}

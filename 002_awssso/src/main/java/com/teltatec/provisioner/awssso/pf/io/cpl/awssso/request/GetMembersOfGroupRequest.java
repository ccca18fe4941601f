package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Group;

/**
 * Asks for the memberships of one group, a page at a time; answered by GetMembersOfGroupResponse.
 */
public final class GetMembersOfGroupRequest extends PagedRequest {

	private static final long serialVersionUID = 3704797965805090481L;

	private final Group group;

	private final PullState pullState;

	/**
	 * Starts with empty connection fields, page fields and pull state, and an empty group.
	 */
	public GetMembersOfGroupRequest(){
		super(new ConnectionFields(), new PageFields());
		this.group = new Group();
		this.pullState = new PullState();
	}
	/**
	 * Starts from fresh PageFields and PullState; the group is kept as given.
	 */
	public GetMembersOfGroupRequest(final ConnectionFields connectionFields, final Group group){
		super(connectionFields, new PageFields());
		this.group = group;
		this.pullState = new PullState();
	}
	/**
	 * Used by Jackson; arguments bind by JSON name, and absent keys arrive as null.
	 */
	@JsonCreator
	public GetMembersOfGroupRequest(@JsonProperty("connectionFields") final ConnectionFields connectionFields, @JsonProperty("group") final Group group, @JsonProperty("pageFields") final PageFields pageFields, @JsonProperty("pullState") final PullState pullState){
		super(connectionFields, pageFields);
		this.group = group;
		this.pullState = pullState;
	}
	/**
	 * Kept out of JSON; the capability comes from the class, not from input.
	 */
	@JsonIgnore @Override public CapabilityType getCapabilityType() {
		return CapabilityType.GET_MEMBERS_OF_GROUP;
	}
	/**
	 * @return the group whose members are asked for, not a copy
	 */
	public Group getGroup() {
		return group;
	}
	public PullState getPullState() {
		return pullState;
	}
}

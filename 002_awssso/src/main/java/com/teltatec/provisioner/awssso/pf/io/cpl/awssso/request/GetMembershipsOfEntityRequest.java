package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Entity;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.User;

/**
 * Asks for the groups one user or group belongs to, a page at a time; answered by
 * GetMembershipsOfEntityResponse.
 */
public final class GetMembershipsOfEntityRequest extends PagedRequest {

	private static final long serialVersionUID = 1944941341945951286L;

	/**
	 * Any Entity subtype; Jackson reads it through the "type" property of Resource.
	 */
	private final Entity entity;

	private final PullState pullState;

	/**
	 * Starts with empty connection fields, page fields and pull state; the entity defaults to an
	 * empty user, as in GetMembershipsOfEntityResponse.
	 */
	public GetMembershipsOfEntityRequest(){
		super(new ConnectionFields(), new PageFields());
		this.entity = new User();
		this.pullState = new PullState();
	}
	/**
	 * Starts from fresh PageFields and PullState; the entity is kept as given.
	 */
	public GetMembershipsOfEntityRequest(final ConnectionFields connectionFields, final Entity entity){
		super(connectionFields, new PageFields());
		this.entity = entity;
		this.pullState = new PullState();
	}
	/**
	 * Used by Jackson; arguments bind by JSON name, and absent keys arrive as null.
	 */
	@JsonCreator
	public GetMembershipsOfEntityRequest(@JsonProperty("connectionFields") final ConnectionFields connectionFields, @JsonProperty("entity") final Entity entity, @JsonProperty("pageFields") final PageFields pageFields, @JsonProperty("pullState") final PullState pullState){
		super(connectionFields, pageFields);
		this.entity = entity;
		this.pullState = pullState;
	}
	/**
	 * Kept out of JSON; the capability comes from the class, not from input.
	 */
	@JsonIgnore @Override public CapabilityType getCapabilityType() {
		return CapabilityType.GET_MEMBERSHIPS_OF_ENTITY;
	}
	/**
	 * @return the user or group whose memberships are asked for, not a copy
	 */
	public Entity getEntity() {
		return entity;
	}
	public PullState getPullState() {
		return pullState;
	}
}

/*
 * Membership resource that links a member of a given type to a group by their ids, beside its own
 * id and attributes. Every convenience constructor delegates to the Jackson creator, filling
 * omitted attributes with an empty map and omitted ids with new no-argument ResourceUniqueId
 * instances. The creator passes MEMBERSHIP up to Resource as the resource type. The link fields
 * are final and exposed only through getters.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public final class Membership extends Resource
{
	private static final long serialVersionUID = -4860130771909364006L;

	private final ResourceUniqueId memberId;
	private final ResourceUniqueId groupId;
	private final ResourceType memberType;

	/**
	 * With no arguments the member type defaults to USER and all three ids are fresh, unset ones.
	 */
	public Membership()
	{
		this(new ResourceAttributes(), new ResourceUniqueId(), new ResourceUniqueId(), new ResourceUniqueId(), ResourceType.USER);
	}

	/**
	 * The id here is the membership's own id; the group and member ids stay unset.
	 */
	public Membership(ResourceUniqueId id, ResourceType memberType)
	{
		this(new ResourceAttributes(), id, new ResourceUniqueId(), new ResourceUniqueId(), memberType);
	}

	/**
	 * Argument order is group first, then member; swapping them yields a membership pointing the
	 * wrong way.
	 */
	public Membership(ResourceUniqueId groupId,
					  ResourceUniqueId memberId,
					  ResourceType memberType)
	{
		this(new ResourceAttributes(), new ResourceUniqueId(), groupId, memberId, memberType);
	}

	public Membership(ResourceAttributes resourceAttributes,
					  ResourceUniqueId groupId,
					  ResourceUniqueId memberId,
					  ResourceType memberType)
	{
		this(resourceAttributes, new ResourceUniqueId(), groupId, memberId, memberType);
	}

	public Membership(ResourceUniqueId id,
					  ResourceUniqueId groupId,
					  ResourceUniqueId memberId,
					  ResourceType memberType)
	{
		this(new ResourceAttributes(), id, groupId, memberId, memberType);
	}

	/**
	 * Jackson builds a Membership from JSON through this constructor, matching each parameter to
	 * the named property; with default Jackson settings an absent property arrives as null and is
	 * stored as null.
	 */
	@JsonCreator
	public Membership(@JsonProperty("resourceAttributes") ResourceAttributes resourceAttributes,
					  @JsonProperty("id") ResourceUniqueId id,
					  @JsonProperty("groupId") ResourceUniqueId groupId,
					  @JsonProperty("memberId") ResourceUniqueId memberId,
					  @JsonProperty("memberType") ResourceType memberType)
	{
		super(ResourceType.MEMBERSHIP, resourceAttributes, id);
		this.memberId = memberId;
		this.groupId = groupId;
		this.memberType = memberType;
	}

	public ResourceUniqueId getMemberId()
	{
		return memberId;
	}

	public ResourceUniqueId getGroupId()
	{
		return groupId;
	}

	public ResourceType getMemberType()
	{
		return memberType;
	}
}

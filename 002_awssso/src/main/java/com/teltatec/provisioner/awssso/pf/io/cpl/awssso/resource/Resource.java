/*
 * Abstract base for every provisioned resource, holding its attribute map, unique id and resource
 * type, each replaceable through a setter. Jackson writes and reads a "type" JSON property to
 * choose the concrete subclass when deserializing a Resource.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

/**
 * Subtype names equal the ResourceType constant names, so a new resource kind needs both an enum
 * value and a subtype entry here to round-trip through JSON.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type")
@JsonSubTypes({
	@JsonSubTypes.Type(value = User.class, name = "USER"),
	@JsonSubTypes.Type(value = Group.class, name = "GROUP"),
	@JsonSubTypes.Type(value = Membership.class, name = "MEMBERSHIP")
})
public abstract class Resource implements Serializable
{
	private static final long serialVersionUID = 2665582559628670917L;

	private ResourceAttributes resourceAttributes;
	private ResourceUniqueId resourceUniqueId;
	private ResourceType resourceType;

	// Starts with a new empty attribute map instead of taking one from the caller.
	protected Resource(ResourceType type,
					   ResourceUniqueId id)
	{
		this.resourceType = type;
		this.resourceUniqueId = id;
		this.resourceAttributes = new ResourceAttributes();
	}

	// Defaults to a USER resource with empty attributes and an unset id.
	protected Resource()
	{
		this.resourceAttributes = new ResourceAttributes();
		this.resourceUniqueId = new ResourceUniqueId();
		this.resourceType = ResourceType.USER;
	}

	// Stores the given references without copying them, so later changes to the passed attribute
	// map show through this resource.
	protected Resource(ResourceType resourceType,
					   ResourceAttributes resourceAttributes,
					   ResourceUniqueId id)
	{
		this.resourceAttributes = resourceAttributes;
		this.resourceUniqueId = id;
		this.resourceType = resourceType;
	}

	public ResourceAttributes getResourceAttributes()
	{
		return resourceAttributes;
	}

	public void setResourceAttributes(ResourceAttributes resourceAttributes)
	{
		this.resourceAttributes = resourceAttributes;
	}

	public ResourceUniqueId getResourceUniqueId()
	{
		return resourceUniqueId;
	}

	public void setResourceUniqueId(ResourceUniqueId resourceUniqueId)
	{
		this.resourceUniqueId = resourceUniqueId;
	}

	public ResourceType getResourceType()
	{
		return resourceType;
	}

	public void setResourceType(ResourceType resourceType)
	{
		this.resourceType = resourceType;
	}
}

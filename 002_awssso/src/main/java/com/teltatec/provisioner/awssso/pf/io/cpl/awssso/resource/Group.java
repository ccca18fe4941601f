/*
 * Group resource whose constructors all end in the two-argument one, which sets the type to GROUP;
 * omitted attributes become an empty map and an omitted id becomes a new no-argument
 * ResourceUniqueId.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource;

public final class Group extends Entity
{
	private static final long serialVersionUID = 7869516441024739502L;

	public Group()
	{
		this(new ResourceUniqueId());
	}

	public Group(ResourceAttributes resourceAttributes)
	{
		this(resourceAttributes, new ResourceUniqueId());
	}

	public Group(ResourceUniqueId id)
	{
		this(new ResourceAttributes(), id);
	}

	public Group(ResourceAttributes resourceAttributes,
				 ResourceUniqueId id)
	{
		super(ResourceType.GROUP, resourceAttributes, id);
	}
}

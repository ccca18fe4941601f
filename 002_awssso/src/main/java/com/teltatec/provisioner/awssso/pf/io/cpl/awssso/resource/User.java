/*
 * User resource whose constructors all end in the two-argument one, which sets the type to USER;
 * omitted attributes become an empty map and an omitted id becomes a new no-argument
 * ResourceUniqueId.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource;

public final class User extends Entity
{
	private static final long serialVersionUID = 1908207329609506559L;

	public User()
	{
		this(new ResourceUniqueId());
	}

	public User(ResourceUniqueId id)
	{
		this(new ResourceAttributes(), id);
	}

	public User(ResourceAttributes resourceAttributes)
	{
		this(resourceAttributes, new ResourceUniqueId());
	}

	public User(ResourceAttributes resourceAttributes,
				ResourceUniqueId id)
	{
		super(ResourceType.USER, resourceAttributes, id);
	}
}

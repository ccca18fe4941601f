/*
 * Immutable holder for a resource's string id; resource classes build it with no argument when no
 * id is supplied.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource;

import java.io.Serializable;

public final class ResourceUniqueId implements Serializable
{
	private static final long serialVersionUID = 8626654441223020291L;

	private final String id;

	public ResourceUniqueId()
	{
		this("");
	}

	public ResourceUniqueId(String id)
	{
		this.id = id;
	}

	public String getId()
	{
		return id;
	}
}

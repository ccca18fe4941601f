/*
 * Shared base for users and groups: it adds nothing to Resource and passes the type, attributes
 * and id straight up.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource;

public abstract class Entity extends Resource
{
	private static final long serialVersionUID = 8823447792271712998L;

	public Entity(ResourceType entityType,
				  ResourceAttributes resourceAttributes,
				  ResourceUniqueId id)
	{
		super(entityType, resourceAttributes, id);
	}
}

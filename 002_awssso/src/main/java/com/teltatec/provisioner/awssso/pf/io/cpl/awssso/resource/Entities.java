/*
 * Typed list of user and group entities with plain ArrayList behaviour.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource;

import java.util.ArrayList;

public final class Entities extends ArrayList<Entity>
{
	private static final long serialVersionUID = -7812094967323229083L;
}

/*
 * Typed list of Group resources with plain ArrayList behaviour.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource;

import java.util.ArrayList;

public final class Groups extends ArrayList<Group>
{
	private static final long serialVersionUID = 6878956441892734960L;
}

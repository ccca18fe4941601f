/*
 * Typed list of Membership resources with plain ArrayList behaviour.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource;

import java.util.ArrayList;

public final class Memberships extends ArrayList<Membership>
{
	private static final long serialVersionUID = 7682430600972857491L;
}

/*
 * Typed list of User resources with plain ArrayList behaviour.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource;

import java.util.ArrayList;

public final class Users extends ArrayList<User>
{
	private static final long serialVersionUID = 7682430600972858491L;
}

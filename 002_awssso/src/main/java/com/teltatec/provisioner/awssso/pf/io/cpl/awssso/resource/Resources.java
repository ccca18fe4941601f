/*
 * List of resources of mixed kinds; the list constructor copies the given elements into a new
 * list.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource;

import java.util.ArrayList;
import java.util.List;

public final class Resources extends ArrayList<Resource>
{
	private static final long serialVersionUID = -7812094967323229083L;

	public Resources() { }

	public Resources(List<Resource> resources)
	{
		super(resources);
	}
}

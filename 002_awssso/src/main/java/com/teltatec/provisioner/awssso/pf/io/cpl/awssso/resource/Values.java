/*
 * Ordered string values of one attribute, where the first entry acts as the single value and two
 * or more entries mark it as multi-valued.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Values extends ArrayList<String> implements Serializable
{
	private static final long serialVersionUID = 3290227356573191164L;

	public Values() { }

	public Values(List<String> list)
	{
		super(list);
	}

	/**
	 * A null or zero-length array gives an empty list; for example new Values("a", "b") holds two
	 * entries, so isMultiValue returns true and getValue returns "a".
	 */
	public Values(String... value)
	{
		this.addAll((value != null && value.length > 0) ? Arrays.asList(value) : new ArrayList<>());
	}

	public boolean isMultiValue()
	{
		return this.size() > 1;
	}

	public String getValue()
	{
		return (!this.isEmpty()) ? this.get(0) : null;
	}

	/**
	 * Returns this list itself, not a copy.
	 */
	public List<String> getValuesAsList()
	{
		return this;
	}
}

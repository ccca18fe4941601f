/*
 * Map from attribute name to its Values list, with helpers that answer absent names with false,
 * null or an empty list instead of failing. Each add replaces any earlier values stored under that
 * name rather than appending to them.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ResourceAttributes extends HashMap<String, Values>
{
	private static final long serialVersionUID = -7003132064414798080L;

	/**
	 * True only when the name is present and holds two or more values.
	 */
	public boolean isMultiValued(String attributeName)
	{
		Values values = this.get(attributeName);
		return (values != null) ? values.isMultiValue() : false;
	}

	public Iterator<String> iterator()
	{
		return this.keySet().iterator();
	}

	/**
	 * Gives the first value, or null when the name is absent or its list is empty.
	 */
	public String getValueOf(String attributeName)
	{
		Values values = this.get(attributeName);
		return (values != null) ? values.getValue() : null;
	}

	/**
	 * Returns the previous Values under this key, or null if there was none, as HashMap.put does.
	 */
	public Values add(String key, Values value)
	{
		return this.put(key, value);
	}

	public void add(String attributeName, String... attributeValue)
	{
		this.put(attributeName, new Values(attributeValue));
	}

	public void add(String attributeName, List<String> attributesToAdd)
	{
		this.put(attributeName, new Values(attributesToAdd.toArray(new String[0])));
	}

	/**
	 * Returns the stored list itself when present, so edits change the attribute; an absent name
	 * yields a new, detached empty list.
	 */
	public List<String> getAll(String attributeName)
	{
		Values values = this.get(attributeName);
		return (values != null) ? values.getValuesAsList() : new ArrayList<>();
	}
}

package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata;

import java.util.LinkedHashMap;

/**
 * Attribute descriptors by key. Keys iterate in the order they were first added.
 */
public final class Attributes extends LinkedHashMap<String, BaseAttribute> {

	/**
	 * Fixed so serialized maps stay readable after this class is recompiled.
	 */
	private static final long serialVersionUID = 5266399282677471172L;

	/**
	 * Puts the attribute under its own key, replacing any attribute already there.
	 *
	 * @param attribute the attribute to add; must not be null
	 * @return the attribute it replaced, or null
	 */
	public BaseAttribute add(final BaseAttribute attribute) {
		return this.put(attribute.getKey(), attribute);
	}
}

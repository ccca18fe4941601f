package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception;

import java.util.ArrayList;

/**
 * A list of <code>ResourceException</code>s offering convenience methods on which the plugin
 * can rely.
 */
public final class ResourceExceptions extends ArrayList<ResourceException>  {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -13243379111033434L;

	/**
	 * Checks if this list contains an instance of the given class.
	 * 
	 * If the argument does not have a value, an <code>IllegalArgumentException</code> is thrown.
	 * 
	 * @param clazz the class of the exceptions to look for
	 * @return <code>true</code> if this list contains a exception of the given class,
	 *         <code>false</code> otherwise
	 */
	public boolean containsInstance(Class<? extends ResourceException> clazz) {
		// Rejected before the loop, so a null class throws even when the list is empty.
		if (clazz == null) {
			throw new IllegalArgumentException("Argument cannot be null");
		}
		for (ResourceException e : this) {
			// Compares exact classes, so ResourceException.class does not match a
			// ResourceNotFoundException in the list.
			if (e.getClass() == clazz) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Gets the first instance of resource exception of the given class.
	 * 
	 * If the argument does not have a value, an <code>IllegalArgumentException</code> is thrown.
	 * @param clazz the class of the exceptions
	 * @return the first exception instance in the list that matches the given class,
	 *         <code>null</code> otherwise
	 */
	public ResourceException getFirstInstanceOf(Class<? extends ResourceException> clazz) {
		if (clazz == null) {
			throw new IllegalArgumentException("Argument cannot be null");
		}
		// Returns the first match by index, or null if there is none, including on an empty list.
		for (ResourceException o : this) {
			if (o.getClass() == clazz) {
				return o;
			}
		}
		return null;
	}
}

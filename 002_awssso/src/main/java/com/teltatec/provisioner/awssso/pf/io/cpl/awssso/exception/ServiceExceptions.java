package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception;

import java.util.ArrayList;

/**
 * A list of <code>ServiceException</code>s offering convenience methods on which the plugin
 * can rely.
 */
public final class ServiceExceptions extends ArrayList<ServiceException> {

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
	public boolean containsInstance(Class<? extends ServiceException> clazz) {
		// Checked before the loop, so a null class throws even on an empty list.
		if (clazz == null) {
			throw new IllegalArgumentException("Argument cannot be null");
		}
		for (ServiceException e : this) {
			// Exact class comparison, so ServiceException.class will not match a
			// ServiceUnavailableException held here.
			if (e.getClass() == clazz) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Gets the first instance of service exception of the given class.
	 * 
	 * If the argument does not have a value, an <code>IllegalArgumentException</code> is thrown.
	 * @param clazz the class of the exceptions
	 * @return the first exception instance in the list that matches the given class,
	 *         <code>null</code> otherwise
	 */
	public ServiceException getFirstInstanceOf(Class<? extends ServiceException> clazz) {
		if (clazz == null) {
			throw new IllegalArgumentException("Argument cannot be null");
		}
		// Returns the first match by index, or null when none matches or the list is empty.
		for (ServiceException o : this) {
			if (o.getClass() == clazz) {
				return o;
			}
		}
		return null;
	}
}

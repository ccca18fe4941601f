package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception;

import java.util.ArrayList;

/**
 * A list of provisioner exceptions with lookups by exact class.
 */
public final class ProvisionerExceptions extends ArrayList<ProvisionerException> {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -2221856729028056895L;

	/**
	 * Checks if this list contains an instance of the given class.
	 * 
	 * If the argument does not have a value, an <code>IllegalArgumentException</code> is thrown.
	 * 
	 * @param clazz the class of the exceptions to look for
	 * @return <code>true</code> if this list contains a exception of the given class,
	 *         <code>false</code> otherwise
	 */
	public boolean containsInstance(Class<? extends ProvisionerException> clazz) {
		// The null check comes before the loop, so a null class is rejected even on an empty list.
		if (clazz == null) {
			throw new IllegalArgumentException("Argument cannot be null");
		}
		for (ProvisionerException e : this) {
			// This is an exact class match, so subclasses of clazz are not counted. Asking for
			// ServiceException.class misses a ServiceUnavailableException.
			if (e.getClass() == clazz) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Gets the first instance of provisioner exception of the given class.
	 * 
	 * If the argument does not have a value, an <code>IllegalArgumentException</code> is thrown.
	 * @param clazz the class of the exceptions
	 * @return the first exception instance in the list that matches the given class,
	 *         <code>null</code> otherwise
	 */
	public ProvisionerException getFirstInstanceOf(Class<? extends ProvisionerException> clazz) {
		if (clazz == null) {
			throw new IllegalArgumentException("Argument cannot be null");
		}
		// Returns the earliest match in list order, or null when the list is empty or holds none.
		for (ProvisionerException o : this) {
			if (o.getClass() == clazz) {
				return o;
			}
		}
		return null;
	}
}

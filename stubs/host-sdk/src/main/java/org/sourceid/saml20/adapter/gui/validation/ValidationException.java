// Stands in for the provisioning host.
package org.sourceid.saml20.adapter.gui.validation;

/**
 * Reports that a field's value is not acceptable.
 */
public class ValidationException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * @param message what is wrong with the value
	 */
	public ValidationException(String message) {
		super(message);
	}
}

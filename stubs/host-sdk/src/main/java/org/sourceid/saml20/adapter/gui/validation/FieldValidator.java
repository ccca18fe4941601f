// Stands in for the provisioning host.
package org.sourceid.saml20.adapter.gui.validation;

import java.io.Serializable;

import org.sourceid.saml20.adapter.conf.Field;

/**
 * Checks the value entered for a field.
 */
public interface FieldValidator extends Serializable {

	/**
	 * @param field the field with its entered value
	 * @throws ValidationException when the value is not acceptable
	 */
	void validate(Field field) throws ValidationException;
}

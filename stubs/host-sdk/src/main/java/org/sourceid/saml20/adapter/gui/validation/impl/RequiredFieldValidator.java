// Stands in for the provisioning host.
package org.sourceid.saml20.adapter.gui.validation.impl;

import org.sourceid.saml20.adapter.conf.Field;
import org.sourceid.saml20.adapter.gui.validation.FieldValidator;
import org.sourceid.saml20.adapter.gui.validation.ValidationException;

/**
 * Rejects a field that has no value, or only white space.
 */
public class RequiredFieldValidator implements FieldValidator {

	private static final long serialVersionUID = 1L;

	@Override
	public void validate(Field field) throws ValidationException {
		if (field == null || field.getValue() == null || field.getValue().isBlank()) {
			String name = field == null ? null : field.getName();
			throw new ValidationException("A value is required for field " + name + ".");
		}
	}
}

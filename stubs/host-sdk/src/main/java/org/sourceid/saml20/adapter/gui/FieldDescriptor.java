// Stands in for the provisioning host.
package org.sourceid.saml20.adapter.gui;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.sourceid.saml20.adapter.gui.validation.FieldValidator;

/**
 * Describes one field of a configuration form: its name, description, default value and the
 * validators its value must pass.
 */
public class FieldDescriptor implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private final String description;
	private String defaultValue;
	private final List<FieldValidator> validators = new ArrayList<FieldValidator>();

	/**
	 * @param name the field name
	 * @param description the text shown for the field
	 */
	public FieldDescriptor(String name, String description) {
		this.name = name;
		this.description = description;
	}

	/**
	 * @return the field name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the text shown for the field
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @return the default value, or null
	 */
	public String getDefaultValue() {
		return defaultValue;
	}

	/**
	 * @param defaultValue the default value
	 */
	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	/**
	 * @param validator a validator the field's value must pass
	 */
	public void addValidator(FieldValidator validator) {
		validators.add(validator);
	}

	/**
	 * @return the validators in the order added (read-only)
	 */
	public List<FieldValidator> getValidators() {
		return Collections.unmodifiableList(validators);
	}
}

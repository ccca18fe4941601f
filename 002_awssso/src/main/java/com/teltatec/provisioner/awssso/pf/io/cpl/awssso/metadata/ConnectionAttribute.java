package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata;

import java.io.Serializable;

/**
 * One connection setting of a ConnectionProfile, as shown in the admin UI. Every property starts
 * as null; readers treat a null flag as false.
 */
public final class ConnectionAttribute implements Serializable {

	private static final long serialVersionUID = 8922315739967076455L;

	/**
	 * The name under which the setting's value is found in the connection fields.
	 */
	private String key;

	/**
	 * The text shown for the setting.
	 */
	private String description;

	/**
	 * A short label for the setting.
	 */
	private String displayLabel;

	/**
	 * Whether a value must be given.
	 */
	private Boolean required;

	/**
	 * Whether the value is secret and must be kept encrypted.
	 */
	private Boolean sensitive;

	/**
	 * Whether the setting is a true or false choice.
	 */
	private Boolean typeBoolean;

	/**
	 * The values to choose from, when the setting is a choice of several.
	 */
	private String[] possibleValues;

	public ConnectionAttribute() {
	}

	public String getKey() {
		return key;
	}

	public void setKey(final String key) {
		this.key = key;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	public String getDisplayLabel() {
		return displayLabel;
	}

	public void setDisplayLabel(final String displayLabel) {
		this.displayLabel = displayLabel;
	}

	public Boolean isRequired() {
		return required;
	}

	public void setRequired(final Boolean required) {
		this.required = required;
	}

	public Boolean isSensitive() {
		return sensitive;
	}

	public void setSensitive(final Boolean sensitive) {
		this.sensitive = sensitive;
	}

	public Boolean isTypeBoolean() {
		return typeBoolean;
	}

	public void setTypeBoolean(final Boolean typeBoolean) {
		this.typeBoolean = typeBoolean;
	}

	public String[] getPossibleValues() {
		return possibleValues;
	}

	public void setPossibleValues(final String[] possibleValues) {
		this.possibleValues = possibleValues;
	}
}

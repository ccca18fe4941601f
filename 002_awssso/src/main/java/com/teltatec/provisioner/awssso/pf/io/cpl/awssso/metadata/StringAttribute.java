package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An attribute holding text values.
 */
public final class StringAttribute extends BaseAttribute {

	private static final long serialVersionUID = 4312385411076464960L;

	/**
	 * Whether values differ when only their case differs.
	 */
	private Boolean caseSensitive;

	/**
	 * The shortest value allowed; -1 means no limit.
	 */
	private Integer minLength;

	/**
	 * The longest value allowed; -1 means no limit.
	 */
	private Integer maxLength;

	/**
	 * The value used when the source has none.
	 */
	private String defaultValue;

	/**
	 * Jackson builds instances through this constructor, reading the key from the JSON key "key".
	 */
	@JsonCreator
	public StringAttribute(@JsonProperty("key") final String key) {
		super(key, AttributeType.STRING);
	}

	public Boolean isCaseSensitive() {
		return caseSensitive;
	}

	public void setCaseSensitive(final Boolean caseSensitive) {
		this.caseSensitive = caseSensitive;
	}

	public Integer getMinLength() {
		return minLength;
	}

	public void setMinLength(final Integer minLength) {
		this.minLength = minLength;
	}

	public Integer getMaxLength() {
		return maxLength;
	}

	public void setMaxLength(final Integer maxLength) {
		this.maxLength = maxLength;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(final String defaultValue) {
		this.defaultValue = defaultValue;
	}
}

package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An attribute holding true or false.
 */
public final class BooleanAttribute extends BaseAttribute {

	private static final long serialVersionUID = 2065076028024595927L;

	/**
	 * The value used when the source has none.
	 */
	private Boolean defaultValue;

	/**
	 * Jackson builds instances through this constructor, reading the key from the JSON key "key".
	 */
	@JsonCreator
	public BooleanAttribute(@JsonProperty("key") final String key) {
		super(key, AttributeType.BOOLEAN);
	}

	public Boolean getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(final Boolean defaultValue) {
		this.defaultValue = defaultValue;
	}
}

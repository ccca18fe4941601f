package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An attribute holding whole numbers.
 */
public final class IntegerAttribute extends BaseAttribute {

	private static final long serialVersionUID = 5680461638309867381L;

	/**
	 * The value used when the source has none.
	 */
	private Integer defaultValue;

	/**
	 * The number of bytes a value takes.
	 */
	private Integer byteLength;

	/**
	 * The most digits a value has.
	 */
	private Integer digits;

	/**
	 * Jackson builds instances through this constructor, reading the key from the JSON key "key".
	 */
	@JsonCreator
	public IntegerAttribute(@JsonProperty("key") final String key) {
		super(key, AttributeType.INTEGER);
	}

	public Integer getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(final Integer defaultValue) {
		this.defaultValue = defaultValue;
	}

	public Integer getByteLength() {
		return byteLength;
	}

	public void setByteLength(final Integer byteLength) {
		this.byteLength = byteLength;
	}

	public Integer getDigits() {
		return digits;
	}

	public void setDigits(final Integer digits) {
		this.digits = digits;
	}
}

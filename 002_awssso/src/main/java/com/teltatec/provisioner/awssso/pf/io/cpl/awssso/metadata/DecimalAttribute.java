package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An attribute holding decimal numbers.
 */
public final class DecimalAttribute extends BaseAttribute {

	private static final long serialVersionUID = 5772436032349614411L;

	/**
	 * The value used when the source has none.
	 */
	private Double defaultValue;

	/**
	 * The number of digits after the decimal point.
	 */
	private Integer scale;

	/**
	 * The total number of significant digits.
	 */
	private Integer precision;

	/**
	 * Jackson builds instances through this constructor, reading the key from the JSON key "key".
	 */
	@JsonCreator
	public DecimalAttribute(@JsonProperty("key") final String key) {
		super(key, AttributeType.DECIMAL);
	}

	public Double getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(final Double defaultValue) {
		this.defaultValue = defaultValue;
	}

	public Integer getScale() {
		return scale;
	}

	public void setScale(final Integer scale) {
		this.scale = scale;
	}

	public Integer getPrecision() {
		return precision;
	}

	public void setPrecision(final Integer precision) {
		this.precision = precision;
	}
}

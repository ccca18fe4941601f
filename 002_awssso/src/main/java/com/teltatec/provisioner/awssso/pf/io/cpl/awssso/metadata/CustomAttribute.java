package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An attribute whose type has no attribute class of its own; it carries the type as given and
 * adds nothing to BaseAttribute.
 */
public final class CustomAttribute extends BaseAttribute {

	private static final long serialVersionUID = 3982918361158704010L;

	/**
	 * Jackson builds instances through this constructor, reading each argument from the named JSON
	 * key.
	 */
	@JsonCreator
	public CustomAttribute(@JsonProperty("key") final String key, @JsonProperty("attributeType") final AttributeType attributeType) {
		super(key, attributeType);
	}
}

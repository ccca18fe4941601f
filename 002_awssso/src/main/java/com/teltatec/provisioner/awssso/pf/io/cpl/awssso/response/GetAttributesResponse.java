/*
 * Mutable response holding attribute metadata: the constructor seeds an empty AttributeMetadata,
 * callers replace it through setAttributeMetadata, and getCapabilityType reports GET_ATTRIBUTES.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.AttributeMetadata;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;

/**
 * A read-only response object for supporting the getAttributes() interface.
 */
public final class GetAttributesResponse extends Response {

	private static final long serialVersionUID = 7054855868582810767L;

	private AttributeMetadata attributeMetadata;

	/**
	 * Public constructor
	 */
	public GetAttributesResponse() {
		super();
		// Seeding through the setter means getAttributeMetadata returns a non-null object until a
		// caller stores null.
		setAttributeMetadata(new AttributeMetadata());
	}

	public AttributeMetadata getAttributeMetadata() {
		return attributeMetadata;
	}

	public void setAttributeMetadata(final AttributeMetadata attributeMetadata) {
		this.attributeMetadata = attributeMetadata;
	}

	/**
	 * JsonIgnore keeps this class-fixed value out of Jackson serialization, so it is not sent as
	 * data.
	 */
	@JsonIgnore
    @Override
    public CapabilityType getCapabilityType() {
        return CapabilityType.GET_ATTRIBUTES;
    }

}

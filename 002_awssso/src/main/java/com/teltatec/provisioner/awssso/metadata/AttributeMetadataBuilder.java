/*
 * Contract for producing the complete AttributeMetadata of the connector in one call.
 */
package com.teltatec.provisioner.awssso.metadata;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.AttributeMetadata;

public interface AttributeMetadataBuilder {

  public AttributeMetadata build();
}

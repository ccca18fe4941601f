/*
 * Creates AttributeMetadataBuilder instances, so callers get a fully wired builder without
 * assembling its parts.
 */
package com.teltatec.provisioner.awssso.metadata;

public interface AttributeMetadataBuilderFactory {

  public AttributeMetadataBuilder make();
}

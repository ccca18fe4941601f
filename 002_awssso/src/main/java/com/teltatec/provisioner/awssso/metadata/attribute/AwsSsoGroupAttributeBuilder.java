/*
 * Builds group attributes with the shared default logic, then removes the entry keyed by
 * GroupAttribute.ID from the result before returning it.
 */
package com.teltatec.provisioner.awssso.metadata.attribute;

import com.teltatec.provisioner.awssso.GroupAttribute;
import com.teltatec.provisioner.awssso.metadata.AwsSsoMetadata;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.Attributes;

public class AwsSsoGroupAttributeBuilder implements AttributeBuilder {

  @Override
  public Attributes build(AwsSsoMetadata[] metadataList) {
    Attributes attributes = AttributeBuilder.super.build(metadataList);
    attributes.remove(GroupAttribute.ID.getKey());
    return attributes;
  }
}

/*
 * Builds user attributes with the shared default logic, then removes two entries from the result,
 * the user ID and the primary work email, each looked up by its UserAttribute key.
 */
package com.teltatec.provisioner.awssso.metadata.attribute;

import com.teltatec.provisioner.awssso.UserAttribute;
import com.teltatec.provisioner.awssso.metadata.AwsSsoMetadata;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.Attributes;

public class AwsSsoUserAttributeBuilder implements AttributeBuilder {

  @Override
  public Attributes build(AwsSsoMetadata[] metadataList) {

    Attributes attributes = AttributeBuilder.super.build(metadataList);
    attributes.remove(UserAttribute.ID.getKey());
    attributes.remove(UserAttribute.EMAIL_WORK_PRIMARY.getKey());
    return attributes;
  }
}

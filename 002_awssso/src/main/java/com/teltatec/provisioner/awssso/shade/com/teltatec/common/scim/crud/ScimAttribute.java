/*
 * Metadata for a SCIM attribute: its schema, value shape, canonical type, and the PATCH paths for
 * add/remove and for replace.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud;

public interface ScimAttribute {
  public String getSchema();

  public AttributeClass getAttributeClass();

  public String getCanonicalType();

  public String getAddRemoveJsonPath();

  public String getReplaceJsonPath();
}

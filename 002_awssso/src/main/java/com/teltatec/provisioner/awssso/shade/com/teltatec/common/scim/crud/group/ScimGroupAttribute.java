/*
 * The fixed set of SCIM core Group attributes used as keys in ScimGroup. Every constant is built
 * with the two-argument constructor, so its canonical type is null and its replace path equals its
 * add/remove path, for example "members" for MEMBERS. The public fields and the ScimAttribute
 * getters return the same values, and GroupPatchDifferentiator reads replaceJsonPath directly.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.group;

import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.AttributeClass;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.ScimAttribute;

public enum ScimGroupAttribute implements ScimAttribute {

  META(AttributeClass.COMPLEX, "meta"),
  SCHEMAS(AttributeClass.LIST, "schemas"),
  DISPLAY_NAME(AttributeClass.SIMPLE, "displayName"),
  MEMBERS(AttributeClass.MULTI, "members");

  /**
   * Holds the same value on every constant, because it is a field initializer and not a
   * constructor argument.
   */
  public final String schema = "urn:ietf:params:scim:schemas:core:2.0:Group";
  public final AttributeClass attributeClass;
  public final String canonicalType;
  public final String addRemoveJsonPath;
  public final String replaceJsonPath;

  private ScimGroupAttribute(
      AttributeClass attributeClass, String canonicalType, String addRemoveJsonPath, String replaceJsonPath) {
    this.attributeClass = attributeClass;
    this.canonicalType = canonicalType;
    this.addRemoveJsonPath = addRemoveJsonPath;
    this.replaceJsonPath = replaceJsonPath;
  }

  /**
   * Sets both paths to the one name given and leaves canonicalType null.
   */
  private ScimGroupAttribute(
                             AttributeClass attributeClass, String addRemoveJsonPath) {
    this.attributeClass = attributeClass;
    this.canonicalType = null;
    this.addRemoveJsonPath = addRemoveJsonPath;
    this.replaceJsonPath = addRemoveJsonPath;
  }

  @Override
  public String getSchema() {
    return schema;
  }

  @Override
  public AttributeClass getAttributeClass() {
    return attributeClass;
  }

  @Override
  public String getCanonicalType() {
    return canonicalType;
  }

  @Override
  public String getAddRemoveJsonPath() {
    return addRemoveJsonPath;
  }

  @Override
  public String getReplaceJsonPath() {
    return replaceJsonPath;
  }
}

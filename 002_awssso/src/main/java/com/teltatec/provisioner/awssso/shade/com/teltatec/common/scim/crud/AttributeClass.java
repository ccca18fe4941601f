/*
 * Kinds of value shape a ScimAttribute reports through getAttributeClass.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud;

public enum AttributeClass {
  SIMPLE,
  COMPLEX,
  LIST,
  MULTI,
  LIST_MULTI,
  LIST_COMPLEX;
}

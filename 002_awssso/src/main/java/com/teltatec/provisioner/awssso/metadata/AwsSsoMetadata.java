package com.teltatec.provisioner.awssso.metadata;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.AttributeType;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ReferenceAttribute;

/**
 * Describes the constraints of one attribute. The sentinels differ: lengths use -1 for no limit,
 * array value counts take any negative for no limit, and non-array value counts are limited to 0
 * or 1. Keep these consistent with the attribute type, so that length limits stay -1 for
 * non-string attributes.
 */
public interface AwsSsoMetadata {

  /**
   * Key This value represents the internal value by which the attribute is referenced in commands
   * and responses.
   */
  public String getKey();

  /**
   * DisplayName The name under which the attribute is displayed.
   */
  public String getDisplayName();

  /**
   * Standard This string represents the SCIM key for this attribute.
   */
  public String getStandard();

  /**
   * Pattern This value is useful in validating string type attributes that must match a regex
   * pattern. The string should be a valid regular expression.
   */
  public String getPattern();

  /**
   * MinLength This value represents the minimum length attribute values. If the minimum length is
   * not limited, use -1. For all non-string attributes, this value should be -1.
   */
  public int getMinLength();

  /**
   * MaxLength This value represents the maximum length attribute values. If the maximum length is
   * not limited, use -1. For all non-string attributes, this value should be -1.
   */
  public int getMaxLength();

  /**
   * AttributeType The type of values this attribute holds.
   */
  public AttributeType getAttributeType();

  /**
   * CaseSensitive This value is useful when comparing string values. True means the values are
   * equal if they have exactly the same characters in the same case. False means that case is
   * ignored in the comparison operation.
   */
  public boolean isCaseSensitive();

  /**
   * Digits This is the maximum number of decimal digits allowed to represent the value for decimal
   * attributes.
   */
  public int getDigits();

  /**
   * ByteLength This is the maximum number of bytes allowed for the string representation of an
   * attribute value. Note: this may not always be the same as the number of characters in the
   * string.
   */
  public int getByteLength();

  /**
   * Precision The precision used for decimal type values.
   */
  public int getPrecision();

  /**
   * Scale The scale used for decimal type values.
   */
  public int getScale();

  /**
   * DefaultValue This value specifies the default value for this attribute, used if the attribute
   * has no value in the source.
   */
  public Object getDefaultValue();

  /**
   * Ordered For a single valued attribute, it indicates whether the value is ordinal or not. For a
   * multi-valued attribute, it indicates whether ordering is preserved across the values.
   */
  public boolean isOrdered();

  /**
   * MinNumberOfValues For Non array values this must be 0 or 1. For arrays this can be negative to
   * imply an unlimited size or 0 or a positive number to specify a minimum size limit.
   */
  public int getMinNumberOfValues();

  /**
   * MaxNumberOfValues For Non array values this must be 0 or 1. For arrays this can be negative to
   * imply an unlimited size or 0 or a positive number to specify a maximum size limit.
   */
  public int getMaxNumberOfValues();

  /**
   * Derived Defaulted value from an outside source i.e: Datasource or SCIM server with inability to
   * be written back to the source(read only)
   */
  public boolean isDerived();

  /**
   * A collection of Strings that represents the possible values of the attribute.
   */
  public String[] getPicklistValues();

  /**
   * Whether the content of the attribute may be highly sensitive.
   */
  public boolean isSensitive();

  /**
   * Whether null values are tolerated in the field during a POST, PATCH-add, or PUT.
   */
  public boolean isNillable();

  /**
   * This is used to specify whether the attribute is required during an update (PATCH-add, PATCH
   * replace, or PUT). A false value means is not needed.
   */
  public boolean isRequiredOnUpdate();

  /**
   * This is used to specify whether the attribute is required during creation (POST) A false value
   * means is not needed.
   */
  public boolean isRequiredOnCreate();

  /**
   * Whether the value must be unique in the provisioner.
   */
  public boolean isUnique();

  /**
   * Whether the attribute gets a default value during an "add" operation.
   */
  public boolean isDefaultedOnCreate();

  /**
   * Whether the attribute can be updated.
   */
  public boolean isUpdateable();

  /**
   * Whether the attribute can be set on create.
   */
  public boolean isCreateable();

  public boolean isDistinguishingAttribute();

  /**
   * Get reference attributes in case the attribute supports references
   */
  public ReferenceAttribute[] getRefAttrs();
}

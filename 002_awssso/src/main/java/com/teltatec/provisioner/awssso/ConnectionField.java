/*
 * Lists the connection fields the provisioner asks for, each with a key, description, display
 * label and flags for whether it is required and sensitive.
 */
package com.teltatec.provisioner.awssso;

/** The storage type for a connection field enumerable. */
public enum ConnectionField {

  /**
   * Both fields are required, only the token is marked sensitive, and neither carries picklist
   * values.
   */
  SCIM_URL("SCIM_URL", "SCIM URL", "SCIM URL", true, false, null),
  ACCESS_TOKEN("ACCESS_TOKEN", "Access Token", "Access Token", true, true, null);

  private String key;
  private String desc;
  private String display;
  private boolean required;
  private boolean sensitive;
  private String[] picklistValues;

  ConnectionField(
      String key,
      String desc,
      String display,
      boolean required,
      boolean sensitive,
      String[] picklistValues) {
    this.key = key;
    this.desc = desc;
    this.display = display;
    this.required = required;
    this.sensitive = sensitive;
    this.picklistValues = picklistValues;
  }

  /**
   * Keys equal the constant names, e.g. SCIM_URL has key "SCIM_URL".
   */
  public String getKey() {
    return key;
  }

  public String getDesc() {
    return desc;
  }

  public String getDisplay() {
    return display;
  }

  public boolean isRequired() {
    return required;
  }

  public boolean isSensitive() {
    return sensitive;
  }

  public String[] getPicklistValues() {
    return picklistValues;
  }
}

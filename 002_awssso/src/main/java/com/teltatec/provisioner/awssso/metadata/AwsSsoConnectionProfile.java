/*
 * Lists the authentication profiles the connector offers, each with a display name, a description
 * and two reference links. Bearer-token authentication is the only profile declared, and the
 * getters return these fixed values.
 */
package com.teltatec.provisioner.awssso.metadata;

public enum AwsSsoConnectionProfile {

  TOKEN_AUTHENTICATION("Bearer Token",
      "An authentication token used to authenticate the HTTP requests.",
      "https://oauth.net/2/bearer-tokens/", "https://tools.ietf.org/html/rfc6750");

  private final String name;
  private final String desc;
  private final String docUrl;
  private final String specUrl;

  AwsSsoConnectionProfile(String name, String desc, String docUrl,
      String specUrl) {
    this.name = name;
    this.desc = desc;
    this.docUrl = docUrl;
    this.specUrl = specUrl;
  }

  /**
   * Returns the display label, which is separate from the enum's own name().
   */
  public String getName() {
    return name;
  }

  public String getDesc() {
    return desc;
  }

  public String getDocUrl() {
    return docUrl;
  }

  public String getSpecUrl() {
    return specUrl;
  }
}

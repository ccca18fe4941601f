/*
 * Produces the fixed description of the connector: key, display name, version, image URL and three
 * flags. Each build() call returns a new ProvisionerInformation filled from these constants, so
 * changing a constant changes what every caller gets.
 */
package com.teltatec.provisioner.awssso.metadata;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ProvisionerInformation;

public class AwsSsoProvisionerInformationBuilder implements ProvisionerInformationBuilder {

  private static final String KEY = "AWS SSO";

  private static final String DISPLAY_NAME = "AWS SSO Connector";

  private static final String VERSION = "1.0";

  private static final String IMAGE_URL = "";

  /**
   * Declares that the connector is not an identity provider and that neither a base URL nor
   * connection information is marked as required.
   */
  private static final boolean IDP = false;

  private static final boolean IS_BASE_URL_REQUIRED = false;

  private static final boolean IS_CONN_INFO_REQUIRED = false;

  @Override
  public ProvisionerInformation build() {
    ProvisionerInformation provisionerInformation = new ProvisionerInformation();

    provisionerInformation.setKey(KEY);
    provisionerInformation.setDisplayName(DISPLAY_NAME);
    provisionerInformation.setVersion(VERSION);
    provisionerInformation.setImageUrl(IMAGE_URL);
    provisionerInformation.setIdentityProvider(IDP);
    provisionerInformation.setBaseURLRequired(IS_BASE_URL_REQUIRED);
    provisionerInformation.setConnectionInformationRequired(IS_CONN_INFO_REQUIRED);
    return provisionerInformation;
  }
}

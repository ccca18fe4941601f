/*
 * Lets code that takes a MetadataServiceFactory, such as DefaultUserRequestBuilderFactory, which
 * calls make() once in its constructor, get AWS SSO metadata services over one fixed provisioner
 * information, connection profile and attribute metadata.
 */
package com.teltatec.provisioner.awssso.pf;

import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata.MetadataService;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata.MetadataServiceFactory;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.AttributeMetadata;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ConnectionProfile;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ProvisionerInformation;

/**
 * Every make() returns a new AWS SSO metadata service that shares the same info, profile and
 * metadata and gets its own AwsSsoConnectionFieldsBuilder.
 */
public class AwsSsoMetadataServiceFactory implements MetadataServiceFactory {

  private final ProvisionerInformation info;

  private final ConnectionProfile profile;

  private final AttributeMetadata attributeMetadata;

  /**
   * Stores the three references as given, with no null checks, so a null reaches every service
   * made.
   */
  public AwsSsoMetadataServiceFactory(ProvisionerInformation info, ConnectionProfile profile, AttributeMetadata attributeMetadata) {
    this.info = info;
    this.profile = profile;
    this.attributeMetadata = attributeMetadata;
  }

  @Override
  public MetadataService make() {
    // Only the connection-fields builder is new per call; the other three arguments are the same
    // instances each time.
    return new AwsSsoPluginMetadataService(info, new AwsSsoConnectionFieldsBuilder(), profile, attributeMetadata);
  }
}

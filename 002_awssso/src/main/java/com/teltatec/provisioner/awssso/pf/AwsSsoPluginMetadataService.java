/*
 * Supplies the plugin's metadata: its name and description from the ProvisionerInformation, its
 * default mappings, the attribute fields offered for mapping, and support for disable and delete.
 * Default mappings and attribute fields are both built from the user attributes of the inherited
 * attributeMetadata. No group attributes are offered.
 */
package com.teltatec.provisioner.awssso.pf;

import com.teltatec.provisioner.awssso.UserAttribute;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata.CPLv3MetadataService;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata.CPLv3ProvisionerFieldsBuilder;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata.ConnectionFieldsBuilder;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata.DefaultMappingsBuilder;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.AttributeMetadata;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.Attributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ConnectionProfile;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ProvisionerInformation;
import com.teltatec.provisioner.sdk.SaasPluginFieldInfo;

import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

public class AwsSsoPluginMetadataService extends CPLv3MetadataService {

  /**
   * Kept in its own field so getName and getDescription can read the key and display name passed
   * to the constructor.
   */
  ProvisionerInformation info;

  public AwsSsoPluginMetadataService(ProvisionerInformation info,
      ConnectionFieldsBuilder connectionFieldsBuilder, ConnectionProfile connectionProfile,
      AttributeMetadata attributeMetadata) {
    super(info, connectionFieldsBuilder, connectionProfile, attributeMetadata);
    this.info = info;
  }

  @Override
  public Properties getDefaultMappings() {
    // A new builder with a class-specific logger is created on each call, and the mappings come
    // from user attributes only.
    DefaultMappingsBuilder builder = new AwsSsoDefaultMappingsBuilder(Logger.getLogger(getClass()));
    return builder.build(attributeMetadata.getUserAttributes());
  }

  @Override
  public List<SaasPluginFieldInfo> getAttributeDescriptors() {
    CPLv3ProvisionerFieldsBuilder builder = new CPLv3ProvisionerFieldsBuilder();

    Attributes userAttributes = attributeMetadata.getUserAttributes();
    Attributes groupAttributes = new Attributes();

    // The active-flag and ID attributes are removed before the fields are built. The empty group
    // collection means no group fields are produced.
    userAttributes.remove(UserAttribute.ACTIVE.getKey());
    userAttributes.remove(UserAttribute.ID.getKey());

    return builder.build(userAttributes, groupAttributes);
  }

  @Override
  public String getName() {
    return info.getKey();
  }

  @Override
  public String getDescription() {
    return info.getDisplayName();
  }

  /**
   * Disable and delete are both always reported as supported.
   */
  @Override
  public boolean supportsDisable() {
    return true;
  }

  @Override
  public boolean supportsDelete() {
    return true;
  }
}

/*
 * Describes the Salesforce provisioner to the parent metadata service. Default mappings come from
 * SalesforceDefaultMappingsBuilder, and attribute descriptors come from
 * SalesforceProvisionerFieldsBuilder, which receives the user attributes minus the active, id and
 * frozen entries together with an empty group attribute set. Name and description are read from
 * the ProvisionerInformation given to the constructor. Disable is reported as supported and delete
 * as unsupported.
 */
package com.teltatec.provisioner.saas.salesforce;

import com.teltatec.integrations.provisioner.salesforce.ResourceFieldKey;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.AttributeMetadata;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.Attributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ConnectionProfile;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ProvisionerInformation;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata.CPLv3MetadataService;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata.ConnectionFieldsBuilder;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata.DefaultMappingsBuilder;
import com.teltatec.provisioner.sdk.SaasPluginFieldInfo;

import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

public class SalesforcePluginMetadataService extends CPLv3MetadataService {

	/**
	 * Kept here because getName and getDescription read the key and display name from it.
	 */
	ProvisionerInformation info;
	
	public SalesforcePluginMetadataService(ProvisionerInformation info,
			ConnectionFieldsBuilder connectionFieldsBuilder,
			ConnectionProfile connectionProfile,
			AttributeMetadata attributeMetadata) {
		super(info, connectionFieldsBuilder, connectionProfile,
				attributeMetadata);
		this.info = info;
	}
	
	@Override
	public Properties getDefaultMappings() {
		// A new builder is created on each call; it logs under this class's logger.
		DefaultMappingsBuilder builder = new SalesforceDefaultMappingsBuilder(
				Logger.getLogger(this.getClass()));
		return builder.build(attributeMetadata.getUserAttributes());
	}

	@Override
	public List<SaasPluginFieldInfo> getAttributeDescriptors() {
		SalesforceProvisionerFieldsBuilder builder = new SalesforceProvisionerFieldsBuilder();

		Attributes userAttributes = attributeMetadata.getUserAttributes();
		// An empty set, so every descriptor comes from user attributes only.
		Attributes groupAttributes = new Attributes();

		// These three keys are taken out before building, so no descriptors are produced for them.
		userAttributes.remove(ResourceFieldKey.IS_ACTIVE.getLabel());
		userAttributes.remove(ResourceFieldKey.ID.getLabel());
		userAttributes.remove(ResourceFieldKey.FROZEN.getLabel());
		
		return builder.build(userAttributes, groupAttributes);
	}
	
	@Override
	public String getName() {
		return this.info.getKey();
	}

	@Override
	public String getDescription() {
		return this.info.getDisplayName();
	}
		
	@Override
	public boolean supportsDisable() {
		return true;
	}

	@Override
	public boolean supportsDelete() {
		return false;
	}
}

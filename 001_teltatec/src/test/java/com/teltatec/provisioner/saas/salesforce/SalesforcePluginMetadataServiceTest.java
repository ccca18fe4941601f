/*
 * Builds a metadata service with no connection profile over four user attributes and one group
 * attribute, then checks name and description against the provisioner information, that disable is
 * supported and delete is not, and which attributes become descriptors.
 */
package com.teltatec.provisioner.saas.salesforce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.AttributeMetadata;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.Attributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ProvisionerInformation;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.StringAttribute;
import com.teltatec.provisioner.sdk.SaasPluginFieldInfo;

/**
 * Name, description, supported operations and offered user fields.
 */
class SalesforcePluginMetadataServiceTest {

	@Test
	void describesTheProvisionerAndOffersNeitherActiveNorIdNorFrozen() {
		ProvisionerInformation info = new ProvisionerInformation();
		info.setKey("Salesforce");
		info.setDisplayName("Salesforce Provisioner");
		Attributes user = new Attributes();
		for (String key : new String[] { "IsActive", "Id", "Frozen", "Username" }) {
			user.add(new StringAttribute(key));
		}
		AttributeMetadata metadata = new AttributeMetadata();
		metadata.setUserAttributes(user);
		metadata.setGroupAttributes(new Attributes());
		// The group attribute Name is absent from the descriptors as well, so only user attributes
		// are offered here.
		metadata.getGroupAttributes().add(new StringAttribute("Name"));

		SalesforcePluginMetadataService service = new SalesforcePluginMetadataService(info,
				new SalesforceConnectionFieldsBuilder(), null, metadata);

		assertEquals("Salesforce", service.getName());
		assertEquals("Salesforce Provisioner", service.getDescription());
		assertTrue(service.supportsDisable());
		assertFalse(service.supportsDelete());
		// Of IsActive, Id, Frozen and Username only Username is offered, although all four are
		// plain string attributes here.
		assertEquals(List.of("Username"),
				service.getAttributeDescriptors().stream().map(SaasPluginFieldInfo::getCode).collect(Collectors.toList()));
	}
}

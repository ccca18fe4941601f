/*
 * Builds a Salesforce connection profile and user attribute metadata in memory, caches the
 * metadata under one connection id, and prints what a metadata service made from them offers: its
 * name and description, connection descriptors, attribute descriptors and default mappings. A
 * SalesforcePluginWorker over a MockWorker then creates one user and reads it back by the id the
 * create returns. The factory lambda reads the cache each time make() is called, so the metadata
 * has to be in the cache before the first make(); a lookup that finds nothing hands the service
 * null metadata.
 */
package com.teltatec.provisioner.saas.salesforce.example;

import com.teltatec.integrations.provisioner.salesforce.ConnectionFieldKey;
import com.teltatec.integrations.provisioner.salesforce.ResourceFieldKey;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.cplv3Mock.MockWorker;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata.MetadataServiceFactory;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.groups.GroupUserRequestBuilderFactory;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.AttributeMetadata;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.Attributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.BaseAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.BooleanAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ConnectionAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ConnectionAttributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ConnectionProfile;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ProvisionerInformation;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ReferenceAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.StringAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.ConnectionFields;
import com.teltatec.provisioner.mapping.FieldInfo;
import com.teltatec.provisioner.saas.salesforce.SalesforceAttributeMetadataCache;
import com.teltatec.provisioner.saas.salesforce.SalesforceConnectionFieldsBuilder;
import com.teltatec.provisioner.saas.salesforce.SalesforcePluginMetadataService;
import com.teltatec.provisioner.saas.salesforce.SalesforcePluginWorker;
import com.teltatec.provisioner.sdk.SaasPluginFieldInfo;
import com.teltatec.provisioner.sdk.SaasUserData;

import java.util.TreeMap;

import org.sourceid.saml20.adapter.gui.FieldDescriptor;

/**
 * Runs part 001 once: its metadata service over a connection profile and attribute metadata built
 * here, its attribute-metadata cache holding that metadata, and its plug-in worker over 002's
 * in-memory MockWorker, creating one user and reading it back.
 */
public class SalesforceExample {

	/**
	 * Key for both the put and every lookup; the two must use the same value or the lookups find
	 * nothing.
	 */
	private static final String CONNECTION_ID = "example-connection";

	public static void main(String[] args) throws Exception {
		// The key becomes the service's name and the display name its description, as
		// SalesforcePluginMetadataServiceTest checks.
		ProvisionerInformation info = new ProvisionerInformation();
		info.setKey("Salesforce");
		info.setDisplayName("Salesforce Provisioner");

		// One text field plus the five provisioning options, which the builder moves to the end.
		ConnectionAttributes connectionAttributes = new ConnectionAttributes();
		connectionAttributes.add(connectionAttribute("INSTANCE_URL", false));
		// Taking the keys from ConnectionFieldKey makes them match the option keys the
		// connection-fields builder pulls out and places after its "Provisioning Options" label.
		for (ConnectionFieldKey key : ConnectionFieldKey.values()) {
			connectionAttributes.add(connectionAttribute(key.getKey(), true));
		}
		ConnectionProfile profile = new ConnectionProfile();
		profile.setName("Default Connection Profile");
		profile.setConnectionAttributes(connectionAttributes);

		StringAttribute username = new StringAttribute("Username");
		// The reference attribute is what the default mappings use to choose an Active Directory
		// source; Email below gets the work-email one, which maps to "mail".
		username.setReferenceAttribute(ReferenceAttribute.USERNAME.getKey());
		username.setUnique(true);
		StringAttribute email = new StringAttribute("Email");
		email.setReferenceAttribute(ReferenceAttribute.WORK_EMAIL.getKey());
		StringAttribute profileId = new StringAttribute(ResourceFieldKey.PROFILE_ID.getLabel());
		// Each entry is "value|label"; for ProfileId the fields builder splits at the first '|',
		// so the options print as 00e000000000001=Standard User and 00e000000000002=System
		// Administrator.
		profileId.setPicklistValues(new String[] { "00e000000000001|Standard User", "00e000000000002|System Administrator" });
		StringAttribute language = new StringAttribute(ResourceFieldKey.LANGUAGE_LOCALE_KEY.getLabel());
		// Default mappings drop the LanguageLocaleKey default, as
		// SalesforceDefaultMappingsBuilderTest shows, so this "en_US" yields no "saas." entry.
		language.setDefaultValue("en_US");
		BooleanAttribute isActive = new BooleanAttribute(ResourceFieldKey.IS_ACTIVE.getLabel());
		isActive.setDefaultValue(true);
		// IsActive and Id stay in the metadata but are not offered as attribute descriptors, so
		// they do not print there.
		StringAttribute id = new StringAttribute(ResourceFieldKey.ID.getLabel());

		Attributes userAttributes = new Attributes();
		for (BaseAttribute attribute : new BaseAttribute[] { username, email, profileId, language, isActive, id }) {
			// Display names equal the keys, so the label order of the attribute descriptors is the
			// key order ignoring case.
			attribute.setDisplayName(attribute.getKey());
			// The create request builder unboxes both flags, so neither may stay null.
			attribute.setCreatable(true);
			// Only Username is required on create, but since every attribute is also creatable,
			// the create builder keeps all six.
			attribute.setRequiredOnCreate(attribute == username);
			userAttributes.add(attribute);
		}
		AttributeMetadata metadata = new AttributeMetadata();
		metadata.setUserAttributes(userAttributes);
		// An empty group set, so no group attributes join the mapping fields.
		metadata.setGroupAttributes(new Attributes());

		SalesforceAttributeMetadataCache cache = new SalesforceAttributeMetadataCache();
		cache.put(CONNECTION_ID, metadata);
		System.out.println("Cache holds the metadata: " + (cache.get(CONNECTION_ID) == metadata));

		// Each service the worker's request builders ask for reads the metadata from the cache.
		MetadataServiceFactory factory = () -> new SalesforcePluginMetadataService(info,
				new SalesforceConnectionFieldsBuilder(), profile, cache.get(CONNECTION_ID));
		// This service is separate from the one the request-builder factory makes from the same
		// lambda; both read the same cached metadata.
		SalesforcePluginMetadataService service = (SalesforcePluginMetadataService) factory.make();
		System.out.println(service.getName() + " (" + service.getDescription() + ")");

		System.out.println("Connection descriptors:");
		// Expected order: INSTANCE_URL, the "Provisioning Options" label, then the five options
		// with defaults true, true, true, false, true, freezing being the only one off.
		for (FieldDescriptor field : service.getConnectionDescriptors()) {
			System.out.println("  " + field.getName() + " [" + field.getClass().getSimpleName() + "] default="
					+ field.getDefaultValue());
		}
		System.out.println("Attribute descriptors:");
		for (SaasPluginFieldInfo field : service.getAttributeDescriptors()) {
			StringBuilder options = new StringBuilder();
			// The null check lets fields that carry no options list print without options.
			if (field.getOptions() != null) {
				for (FieldInfo.Option option : field.getOptions()) {
					options.append(' ').append(option.getValue()).append('=').append(option.getLabel());
				}
			}
			System.out.println("  " + field.getCode() + " required=" + field.isRequired() + " default="
					+ field.getDefault() + (options.length() > 0 ? " options:" + options : ""));
		}
		System.out.println("Default mappings:");
		// Properties is hash-based and keeps no order; copying into a TreeMap prints the keys
		// sorted, which works because every key here is a String.
		new TreeMap<>(service.getDefaultMappings()).forEach((key, value) -> System.out.println("  " + key + "=" + value));

		// The request-builder factory gets the same lambda, with IsActive and TRUE as the
		// activation attribute and its active value.
		SalesforcePluginWorker worker = new SalesforcePluginWorker(new MockWorker(),
				new GroupUserRequestBuilderFactory(factory, ResourceFieldKey.IS_ACTIVE.getLabel(), Boolean.TRUE, "Name"),
				"Name");
		ConnectionFields connectionFields = new ConnectionFields();
		// Only the instance URL is set; the create request carries these connection fields next to
		// the user.
		connectionFields.put("INSTANCE_URL", "https://example.my.salesforce.com");

		// The guid given here becomes the created User's unique id, via the create request
		// builder.
		SaasUserData alice = new SaasUserData("005000000000001");
		alice.addAttribute("Username", "alice@example.com");
		alice.addAttribute("Email", "alice@example.com");
		// The value is the id half of a picklist entry, not the whole "value|label" text.
		alice.addAttribute(ResourceFieldKey.PROFILE_ID.getLabel(), "00e000000000001");
		String createdId = worker.executeCreateUser(alice, connectionFields);
		System.out.println("Created user " + createdId);
		// The read request carries only the id returned by the create.
		SaasUserData read = worker.executeGetUser(new SaasUserData(createdId), connectionFields);
		System.out.println("Read back " + read.getSaasUserGuid() + ": " + read.getAttributeMap());
	}

	/**
	 * The key doubles as description; INSTANCE_URL passes false for typeBoolean and the five
	 * options pass true.
	 */
	private static ConnectionAttribute connectionAttribute(String key, boolean typeBoolean) {
		ConnectionAttribute attribute = new ConnectionAttribute();
		attribute.setKey(key);
		attribute.setDescription(key);
		attribute.setTypeBoolean(typeBoolean);
		return attribute;
	}
}

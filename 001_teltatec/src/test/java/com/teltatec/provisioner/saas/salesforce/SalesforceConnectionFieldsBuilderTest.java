/*
 * Feeds seven connection attributes in mixed order and checks the result: the two other fields
 * sorted by name, then a label descriptor, then the five options in ConnectionFieldKey declaration
 * order, each with its default and display text.
 */
package com.teltatec.provisioner.saas.salesforce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.sourceid.saml20.adapter.gui.FieldDescriptor;

import com.teltatec.integrations.provisioner.salesforce.ConnectionFieldKey;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ConnectionAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ConnectionAttributes;

/**
 * The five provisioning options leave the sorted fields and come back after the label.
 */
class SalesforceConnectionFieldsBuilderTest {

	@Test
	void optionFieldsMoveAfterTheLabelWithSalesforceDefaults() {
		ConnectionAttributes attributes = new ConnectionAttributes();
		for (String key : new String[] { "A_URL", "PROVISION_DISABLED_USERS", "CREATE_NEW_USERS", "Z_TOKEN",
				"FREEZE_USER_FLAG", "DISABLE_USERS", "UPDATE_NEW_USERS" }) {
			ConnectionAttribute attribute = new ConnectionAttribute();
			attribute.setKey(key);
			// Each of the five option keys contains "USER", so they are boolean while A_URL and
			// Z_TOKEN are not.
			attribute.setTypeBoolean(key.contains("USER"));
			attributes.add(attribute);
		}

		List<FieldDescriptor> fields = new SalesforceConnectionFieldsBuilder().build(attributes);

		// Input order is ignored: the options come back as CREATE, UPDATE, DISABLE, FREEZE,
		// PROVISION_DISABLED, the enum's own order.
		assertEquals(Arrays.asList("A_URL", "Z_TOKEN", "Provisioning Options", "CREATE_NEW_USERS", "UPDATE_NEW_USERS",
				"DISABLE_USERS", "FREEZE_USER_FLAG", "PROVISION_DISABLED_USERS"),
				fields.stream().map(FieldDescriptor::getName).collect(Collectors.toList()));
		assertInstanceOf(SalesforceConnectionFieldsBuilder.ProvisioningTargetLabelFieldDescriptor.class, fields.get(2));
		// Only FREEZE_USER_FLAG, at index 6, defaults to "false".
		assertEquals(Arrays.asList("true", "true", "true", "false", "true"),
				fields.subList(3, 8).stream().map(FieldDescriptor::getDefaultValue).collect(Collectors.toList()));
		// The description is the enum's display text, not the key.
		assertEquals(ConnectionFieldKey.FREEZE_USER_FLAG.getDisplay(), fields.get(6).getDescription());
	}
}

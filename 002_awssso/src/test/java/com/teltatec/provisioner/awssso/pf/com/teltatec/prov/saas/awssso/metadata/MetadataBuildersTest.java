/*
 * Unit tests for three builders that turn metadata attributes into the host's own types.
 * CPLv3ProvisionerFieldsBuilder makes mapping fields from user and group attributes,
 * CPLv3ConnectionFieldsBuilder makes connection screen fields, and GenericDefaultMappingsBuilder
 * makes default mapping properties. Each test fills the metadata containers by hand, builds once,
 * then checks the order, the kinds and the flags of what comes out. The tests share no state.
 */
package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.junit.jupiter.api.Test;
import org.sourceid.saml20.adapter.gui.CheckBoxFieldDescriptor;
import org.sourceid.saml20.adapter.gui.FieldDescriptor;
import org.sourceid.saml20.adapter.gui.SelectFieldDescriptor;
import org.sourceid.saml20.adapter.gui.TextFieldDescriptor;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.Attributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.BooleanAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ConnectionAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ConnectionAttributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ReferenceAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.StringAttribute;
import com.teltatec.provisioner.sdk.SaasPluginFieldInfo;

/**
 * The rules of the framework's metadata builders: mapping fields, connection fields, default mappings.
 */
class MetadataBuildersTest {

	/**
	 * Builds a string attribute with the key and display label set, and no other flags.
	 */
	private static StringAttribute string(String key, String label) {
		StringAttribute attribute = new StringAttribute(key);
		attribute.setDisplayName(label);
		return attribute;
	}

	@Test
	void provisionerFieldsAreSortedFlaggedAndLeaveActiveOut() {
		Attributes users = new Attributes();
		StringAttribute title = string("title", "Title");
		title.setRequiredOnUpdate(true);
		title.setPicklistValues(new String[] {"Mr", "Ms"});
		StringAttribute email = string("emails", "emails");
		email.setRequiredOnCreate(true);
		email.setUnique(true);
		email.setMaxNumberOfValues(3);
		// Active is keyed by ReferenceAttribute.ACTIVE and has a label, yet no Active label
		// appears in the result.
		BooleanAttribute active = new BooleanAttribute(ReferenceAttribute.ACTIVE.getKey());
		active.setDisplayName("Active");
		users.add(title);
		users.add(active);
		users.add(email);
		Attributes groups = new Attributes();
		// The group attribute reuses the key title. Only the user attribute's label Title
		// survives, so a clash yields one field.
		StringAttribute clash = string("title", "Group title");
		clash.setMaxNumberOfValues(1);
		groups.add(clash);
		groups.add(string("Description", "description"));

		List<SaasPluginFieldInfo> fields = new CPLv3ProvisionerFieldsBuilder().build(users, groups);

		// This order is not plain String order of the labels, which would put Title first. It
		// matches either sorting by key (Description, emails, title) or sorting by label ignoring
		// case.
		assertEquals(List.of("description", "emails", "Title"),
				fields.stream().map(SaasPluginFieldInfo::getLabel).collect(Collectors.toList()));
		// emails is required through requiredOnCreate and multi-valued with three allowed values.
		// title below is required through requiredOnUpdate, so either flag sets isRequired.
		SaasPluginFieldInfo emailField = fields.get(1);
		assertTrue(emailField.isRequired());
		assertTrue(emailField.isUnique());
		assertTrue(emailField.isMultiValue());
		SaasPluginFieldInfo titleField = fields.get(2);
		assertTrue(titleField.isRequired());
		assertFalse(titleField.isUnique());
		assertEquals(List.of("Mr", "Ms"),
				titleField.getOptions().stream().map(o -> o.getValue()).collect(Collectors.toList()));
		// The group description has no flags or picklist, so it is not required and its options
		// are null rather than an empty list.
		assertFalse(fields.get(0).isRequired());
		assertNull(fields.get(0).getOptions());
	}

	@Test
	void connectionAttributesLeadToTheirFieldKinds() {
		ConnectionAttributes attributes = new ConnectionAttributes();
		ConnectionAttribute token = new ConnectionAttribute();
		token.setKey("token");
		token.setSensitive(true);
		token.setRequired(true);
		ConnectionAttribute url = new ConnectionAttribute();
		url.setKey("Url");
		attributes.add(token);
		attributes.add(url);

		List<FieldDescriptor> fields = new CPLv3ConnectionFieldsBuilder().build(attributes);

		// Unlike the mapping fields, these keep the order they were added in; plain or
		// case-insensitive sorting would both put Url first.
		assertEquals(List.of("token", "Url"), fields.stream().map(FieldDescriptor::getName).collect(Collectors.toList()));
		assertTrue(((TextFieldDescriptor) fields.get(0)).isSensitive());
		// Setting required adds exactly one validator, and sensitive passes through to the text
		// field.
		assertEquals(1, fields.get(0).getValidators().size());
		assertFalse(((TextFieldDescriptor) fields.get(1)).isSensitive());
		assertTrue(fields.get(1).getValidators().isEmpty());
	}

	@Test
	void possibleValuesMakeASelectAndABooleanTypeACheckedBox() {
		ConnectionAttribute select = new ConnectionAttribute();
		select.setPossibleValues(new String[] {"Disable", "Delete"});
		select.setKey("action");
		ConnectionAttribute box = new ConnectionAttribute();
		box.setTypeBoolean(true);
		box.setKey("create");
		ConnectionAttributes attributes = new ConnectionAttributes();
		attributes.add(select);
		attributes.add(box);

		List<FieldDescriptor> fields = new CPLv3ConnectionFieldsBuilder().build(attributes);

		// Possible values turn the field into a select instead of a text field.
		assertInstanceOf(SelectFieldDescriptor.class, fields.get(0));
		assertInstanceOf(CheckBoxFieldDescriptor.class, fields.get(1));
		// The boolean attribute becomes a check box whose default is the string true.
		assertEquals("true", fields.get(1).getDefaultValue());
	}

	@Test
	void defaultMappingsComeFromReferenceAttributesAndDefaultValues() {
		Attributes attributes = new Attributes();
		StringAttribute userName = new StringAttribute("userName");
		userName.setReferenceAttribute(ReferenceAttribute.USERNAME.getKey());
		StringAttribute locale = new StringAttribute("locale");
		locale.setReferenceAttribute(ReferenceAttribute.LOCALE.getKey());
		locale.setDefaultValue("en_US");
		attributes.add(userName);
		attributes.add(locale);

		Properties mappings = new GenericDefaultMappingsBuilder(Logger.getLogger(getClass())).build(attributes);

		// The USERNAME reference maps to sAMAccountName under the Active Directory key for
		// userName.
		assertEquals("sAMAccountName", mappings.get("directory.activedirectory.userName"));
		// A default value goes under saas. plus the attribute key.
		assertEquals("en_US", mappings.get("saas.locale"));
		// There are only two entries: userName has no default value, so no saas.userName, and the
		// LOCALE reference adds no directory entry.
		assertEquals(2, mappings.size());
	}
}

/*
 * Unit tests for the connection template's upload field and for what getConnection builds from
 * uploaded SAML metadata. Every upload goes through the upload helper as UTF-8 bytes, and every
 * test shares one template instance. Good metadata should give a named SP connection that has SSO
 * but no SLO, has the POST and Redirect bindings, and has no provisioning module. Metadata that
 * cannot be parsed should give null.
 */
package com.teltatec.provisioner.awssso.pf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.sourceid.saml20.adapter.conf.SimpleFieldList;
import org.sourceid.saml20.adapter.gui.FieldDescriptor;
import org.sourceid.saml20.adapter.gui.validation.impl.RequiredFieldValidator;
import org.sourceid.saml20.domain.SpConnection;

/**
 * The connection template: its upload field, and the SP connection it makes from SAML 2.0 metadata.
 */
class AwsSsoTemplateTest {

	/**
	 * This is minimal SP metadata with one entity ID and one HTTP-POST assertion consumer service.
	 * Both URLs share the host sso.example.com, which the second test expects as the connection
	 * name.
	 */
	private static final String METADATA = "<md:EntityDescriptor xmlns:md=\"urn:oasis:names:tc:SAML:2.0:metadata\" entityID=\"https://sso.example.com/sp\">"
			+ "<md:SPSSODescriptor protocolSupportEnumeration=\"urn:oasis:names:tc:SAML:2.0:protocol\">"
			+ "<md:AssertionConsumerService Binding=\"urn:oasis:names:tc:SAML:2.0:bindings:HTTP-POST\" Location=\"https://sso.example.com/acs\" index=\"0\"/>"
			+ "</md:SPSSODescriptor></md:EntityDescriptor>";

	private final AwsSsoTemplate template = new AwsSsoTemplate();

	private static SimpleFieldList upload(String metadata) {
		SimpleFieldList fields = new SimpleFieldList();
		// The file goes under the same name that the first test expects on the template's only
		// field descriptor.
		fields.addFileField("metadataFile", metadata.getBytes(StandardCharsets.UTF_8));
		return fields;
	}

	@Test
	void theMetadataUploadIsRequired() {
		List<FieldDescriptor> fields = template.getFieldDescriptors();
		assertEquals(1, fields.size());
		assertEquals("metadataFile", fields.get(0).getName());
		assertInstanceOf(RequiredFieldValidator.class, fields.get(0).getValidators().get(0));
	}

	@Test
	void goodMetadataMakesAnSsoConnectionWithoutProvisioning() {
		SpConnection connection = (SpConnection) template.getConnection(upload(METADATA));
		assertEquals("sso.example.com", connection.getName());
		assertEquals("https://sso.example.com/sp", connection.getEntityId());
		assertTrue(connection.getEnabledProfiles().isIdpInitiatedSSOEnabled() && connection.getEnabledProfiles().isSpInitiatedSSOEnabled());
		assertFalse(connection.getEnabledProfiles().isIdpInitiatedSLOEnabled() || connection.getEnabledProfiles().isSpInitiatedSLOEnabled());
		// The template is expected to turn on Redirect as well, even though the metadata lists
		// only an HTTP-POST endpoint.
		assertTrue(connection.getIncomingBindings().isPostBinding() && connection.getIncomingBindings().isRedirectBinding());
		assertFalse(connection.getIncomingBindings().isArtifactBinding() || connection.getIncomingBindings().isSoapBinding());
		assertTrue(connection.getConnectionModuleConfigurations().isEmpty());
	}

	@Test
	void malformedMetadataGivesNoConnection() {
		// This is an unclosed, truncated element, so parsing fails, and the template is expected
		// to answer null rather than throw.
		assertNull(template.getConnection(upload("<md:EntityDescriptor")));
	}
}

/*
 * Gives four locale, encoding and time zone attributes the default "x", plus Alias with a default
 * and Email with the work-email reference attribute, and expects only Alias's "saas." entry and
 * Email's Active Directory entry.
 */
package com.teltatec.provisioner.saas.salesforce;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.apache.log4j.Logger;
import org.junit.jupiter.api.Test;

import com.teltatec.integrations.provisioner.salesforce.ResourceFieldKey;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.Attributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ReferenceAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.StringAttribute;

/**
 * The generic default mappings without the locale, encoding and time zone defaults.
 */
class SalesforceDefaultMappingsBuilderTest {

	@Test
	void dropsLocaleEncodingAndTimeZoneDefaults() {
		Attributes attributes = new Attributes();
		for (ResourceFieldKey key : new ResourceFieldKey[] { ResourceFieldKey.LANGUAGE_LOCALE_KEY,
				ResourceFieldKey.EMAIL_ENCODING_KEY, ResourceFieldKey.LOCALE_SID_KEY, ResourceFieldKey.TIMEZONE_SID_KEY }) {
			StringAttribute attribute = new StringAttribute(key.getLabel());
			attribute.setDefaultValue("x");
			attributes.add(attribute);
		}
		StringAttribute alias = new StringAttribute("Alias");
		alias.setDefaultValue("new");
		attributes.add(alias);
		StringAttribute email = new StringAttribute("Email");
		email.setReferenceAttribute(ReferenceAttribute.WORK_EMAIL.getKey());
		attributes.add(email);

		// The whole map is compared, so any entry for the four dropped keys, or a directory entry
		// for Alias, which has no reference attribute, would fail the test.
		assertEquals(Map.of("saas.Alias", "new", "directory.activedirectory.Email", "mail"),
				new SalesforceDefaultMappingsBuilder(Logger.getLogger(getClass())).build(attributes));
	}
}

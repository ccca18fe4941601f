/*
 * Produces the default attribute mappings for Salesforce by taking the generic builder's
 * Properties and removing the default mappings for the language locale, email encoding, locale and
 * time zone attributes, so none are proposed for them.
 */
package com.teltatec.provisioner.saas.salesforce;

import com.teltatec.integrations.provisioner.salesforce.ResourceFieldKey;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.Attributes;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata.DefaultMappingsBuilder;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata.GenericDefaultMappingsBuilder;

import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Salesforce specific extension to {@link GenericDefaultMappingsBuilder}
 */
public class SalesforceDefaultMappingsBuilder extends GenericDefaultMappingsBuilder implements
		DefaultMappingsBuilder {

	/**
	 * Mapping keys are formed as this prefix plus the attribute label, so the key removed is
	 * "saas." followed by the label.
	 */
	private static final String SAAS_PREFIX = "saas.";
	private static final String AD_PREFIX = "directory.activedirectory.";

	public SalesforceDefaultMappingsBuilder(Logger logger) {
		super(logger);
	}

	@Override
	public Properties build(Attributes attributes) {
		Properties properties = super.build(attributes);
		// Removing a key that the generic builder did not produce changes nothing.
		properties.remove(SAAS_PREFIX + ResourceFieldKey.LANGUAGE_LOCALE_KEY.getLabel());
		properties.remove(SAAS_PREFIX + ResourceFieldKey.EMAIL_ENCODING_KEY.getLabel());
		properties.remove(SAAS_PREFIX + ResourceFieldKey.LOCALE_SID_KEY.getLabel());
		properties.remove(SAAS_PREFIX + ResourceFieldKey.TIMEZONE_SID_KEY.getLabel());
		return properties;
	}
}

/*
 * Builds the default attribute mappings from the parent's properties, then maps the user name key,
 * prefixed with "directory.activedirectory.", to the directory attribute "mail". Any value the
 * parent set under that key is replaced.
 */
package com.teltatec.provisioner.awssso.pf;

import com.teltatec.provisioner.awssso.UserAttribute;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata.DefaultMappingsBuilder;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata.GenericDefaultMappingsBuilder;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.Attributes;

import java.util.Properties;

import org.apache.log4j.Logger;

public class AwsSsoDefaultMappingsBuilder extends GenericDefaultMappingsBuilder implements DefaultMappingsBuilder {

  private static final String SAAS_PREFIX = "saas.";
  private static final String AD_PREFIX = "directory.activedirectory.";

  public AwsSsoDefaultMappingsBuilder(Logger log) {
    super(log);
  }

  @Override
  public Properties build(Attributes attributes) {

    // All other properties from the parent's result are returned unchanged.
    Properties properties = super.build(attributes);

    properties.remove(AD_PREFIX + UserAttribute.USER_NAME.getKey());
    properties.put(AD_PREFIX + UserAttribute.USER_NAME.getKey(), "mail");

    return properties;
  }
}

/*
 * Contract for building default attribute mappings, as Properties, from attribute metadata.
 */
package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.Attributes;

import java.util.Properties;

public interface DefaultMappingsBuilder {

    Properties build(Attributes attributes);
}

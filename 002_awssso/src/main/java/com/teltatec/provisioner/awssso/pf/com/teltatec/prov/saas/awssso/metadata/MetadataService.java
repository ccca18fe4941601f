package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.Attributes;
import com.teltatec.provisioner.sdk.SaasPluginFieldInfo;

import java.util.List;
import java.util.Properties;

import org.sourceid.saml20.adapter.gui.FieldDescriptor;

/**
 * Serves the UI and mapping metadata of one provisioner: connection fields, default mappings,
 * mapping fields, attribute metadata, name, description and the removal actions it supports.
 */
public interface MetadataService {

    List<FieldDescriptor> getConnectionDescriptors();

    Properties getDefaultMappings();

    List<SaasPluginFieldInfo> getAttributeDescriptors();

    Attributes getUserAttributes();

    Attributes getGroupAttributes();

    String getName();

    String getDescription();

    boolean supportsDisable();

    boolean supportsDelete();
}

/*
 * Answers the MetadataService interface with fixed values and keeps no state. Name and description
 * are both "Mock", and disabling and deleting are reported as unsupported. Every attribute,
 * descriptor and mapping method returns null, so callers must check for null before use. Unlike
 * MockMetadataService, it builds no metadata at all.
 */
package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.cplv3Mock;

import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata.MetadataService;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.Attributes;
import com.teltatec.provisioner.sdk.SaasPluginFieldInfo;

import java.util.List;
import java.util.Properties;

import org.sourceid.saml20.adapter.gui.FieldDescriptor;

public class MockPluginMetadataService implements MetadataService
{
    @Override
    public String getName()
    {
        return "Mock";
    }

    @Override
    public String getDescription()
    {
        return "Mock";
    }

    @Override
    public boolean supportsDisable()
    {
        return false;
    }

    @Override
    public boolean supportsDelete()
    {
        return false;
    }

    @Override
    public Attributes getUserAttributes()
    {
        // Returns null here, where MockMetadataService returns the builder's user attributes.
        return null;
    }

    @Override
    public List<FieldDescriptor> getConnectionDescriptors()
    {
        return null;
    }

    @Override
    public Properties getDefaultMappings()
    {
        return null;
    }

    @Override
    public List<SaasPluginFieldInfo> getAttributeDescriptors()
    {
        return null;
    }

    @Override
    public Attributes getGroupAttributes()
    {
        return null;
    }
}

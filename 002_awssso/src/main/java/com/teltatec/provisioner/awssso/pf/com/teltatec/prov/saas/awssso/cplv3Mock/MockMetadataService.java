/*
 * Serves the metadata of a MockMetadataBuilder, created once per service, through the
 * MetadataService interface. Name, description, user attributes and group attributes are read
 * straight from that builder. Default mappings are derived from its user attributes.
 */
package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.cplv3Mock;

import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata.DefaultMappingsBuilder;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata.GenericDefaultMappingsBuilder;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata.MetadataService;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.Attributes;
import com.teltatec.provisioner.sdk.SaasPluginFieldInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.sourceid.saml20.adapter.gui.FieldDescriptor;

public class MockMetadataService implements MetadataService
{
    private MockMetadataBuilder mdBuilder;

    public MockMetadataService()
    {
        mdBuilder = new MockMetadataBuilder();
    }

    @Override
    public List<FieldDescriptor> getConnectionDescriptors()
    {
        // Returns a new empty list on every call, so there are no connection fields, and callers
        // can add to the list without affecting later calls.
        return new ArrayList<>();
    }

    @Override
    public Properties getDefaultMappings()
    {
        DefaultMappingsBuilder builder;

        // A fresh mappings builder is made on each call and logs under this class's logger. The
        // result is recomputed from the three user attributes each time rather than cached.
        builder = new GenericDefaultMappingsBuilder(Logger.getLogger(getClass()));

        return builder.build(mdBuilder.getAttributeMetadata().getUserAttributes());
    }

    @Override
    public List<SaasPluginFieldInfo> getAttributeDescriptors()
    {
        return null;
    }

    @Override
    public String getName()
    {
        // Returns the key "Mock Provisioner", while getDescription returns the longer display
        // text.
        return mdBuilder.getInfo().getKey();
    }

    @Override
    public String getDescription()
    {
        return mdBuilder.getInfo().getDisplayName();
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
        return mdBuilder.getAttributeMetadata().getUserAttributes();
    }

    @Override
    public Attributes getGroupAttributes()
    {
        return mdBuilder.getAttributeMetadata().getGroupAttributes();
    }

}

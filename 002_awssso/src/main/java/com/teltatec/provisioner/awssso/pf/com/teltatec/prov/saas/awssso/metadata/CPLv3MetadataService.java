/*
 * Answers metadata questions for one provisioner by passing them on to the objects given to its
 * constructor. Name and description come from the provisioner information. Connection UI fields
 * are built from the connection profile's attributes. Default mappings and mapping field
 * descriptors are built from the user and group attribute metadata, using a builder created on
 * each call. Disable and delete are always reported as unsupported.
 */
package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.AttributeMetadata;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.Attributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ConnectionProfile;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ProvisionerInformation;
import com.teltatec.provisioner.sdk.SaasPluginFieldInfo;

import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.sourceid.saml20.adapter.gui.FieldDescriptor;

public class CPLv3MetadataService implements MetadataService {

    /**
     * The logger is registered under the MetadataService interface, not this class, and is handed
     * to the default mappings builder.
     */
    private static Logger logger = Logger.getLogger(MetadataService.class);

    protected final ProvisionerInformation info;

    protected final ConnectionFieldsBuilder connectionFieldsBuilder;

    protected final ConnectionProfile connectionProfile;

    protected final AttributeMetadata attributeMetadata;

    public CPLv3MetadataService(ProvisionerInformation info, ConnectionFieldsBuilder connectionFieldsBuilder,
                                ConnectionProfile connectionProfile, AttributeMetadata attributeMetadata) {
        this.info = info;
        this.connectionFieldsBuilder = connectionFieldsBuilder;
        this.connectionProfile = connectionProfile;
        this.attributeMetadata = attributeMetadata;
    }

    @Override
    public List<FieldDescriptor> getConnectionDescriptors() {
        // Each call builds a new, sorted descriptor list from the profile's current attributes.
        return connectionFieldsBuilder.build(connectionProfile.getConnectionAttributes());
    }

    @Override
    public Properties getDefaultMappings() {
        // The builder only gets the logger, so building mappings depends on the user attributes
        // alone.
        DefaultMappingsBuilder builder = new GenericDefaultMappingsBuilder(logger);
        return builder.build(attributeMetadata.getUserAttributes());
    }

    @Override
    public List<SaasPluginFieldInfo> getAttributeDescriptors() {
        CPLv3ProvisionerFieldsBuilder builder = new CPLv3ProvisionerFieldsBuilder();
        // Gives one sorted list: user attributes except "active", then group attributes whose keys
        // were not already added from the user side.
        return builder.build(attributeMetadata.getUserAttributes(), attributeMetadata.getGroupAttributes());
    }

    @Override
    public Attributes getUserAttributes() {
        return attributeMetadata.getUserAttributes();
    }

    @Override
    public Attributes getGroupAttributes() {
        return attributeMetadata.getGroupAttributes();
    }

    @Override
    public String getName() {
        // The provisioner key serves as the name, and its display name serves as the description.
        return info.getKey();
    }

    @Override
    public String getDescription() {
        return info.getDisplayName();
    }

    @Override
    public boolean supportsDisable() {
        // This provisioner always reports that it cannot disable or delete.
        return false;
    }

    @Override
    public boolean supportsDelete() {
        return false;
    }
}

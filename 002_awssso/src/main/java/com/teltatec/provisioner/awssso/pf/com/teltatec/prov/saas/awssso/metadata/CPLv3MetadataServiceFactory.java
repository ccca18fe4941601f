/*
 * Holds the provisioner information, connection profile and attribute metadata. Each make() call
 * returns a new metadata service built from the same three objects and a fresh connection fields
 * builder.
 */
package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.AttributeMetadata;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ConnectionProfile;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ProvisionerInformation;

public class CPLv3MetadataServiceFactory implements MetadataServiceFactory {

    private final ProvisionerInformation info;

    private final ConnectionProfile profile;

    private final AttributeMetadata attributeMetadata;

    public CPLv3MetadataServiceFactory(ProvisionerInformation info, ConnectionProfile profile, AttributeMetadata attributeMetadata) {
        this.info = info;
        this.profile = profile;
        this.attributeMetadata = attributeMetadata;
    }

    @Override
    public MetadataService make() {
        return new CPLv3MetadataService(info, new CPLv3ConnectionFieldsBuilder(), profile, attributeMetadata);
    }
}

/*
 * Supplies MetadataService instances. Each call to make builds a new MockMetadataService, and with
 * it a new MockMetadataBuilder holding its own metadata objects.
 */
package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.cplv3Mock;

import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata.MetadataService;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata.MetadataServiceFactory;

public class MockMetadataServiceFactory implements MetadataServiceFactory
{
    @Override
    public MetadataService make()
    {
        return new MockMetadataService();
    }
}

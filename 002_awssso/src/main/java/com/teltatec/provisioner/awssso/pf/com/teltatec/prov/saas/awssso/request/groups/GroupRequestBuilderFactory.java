package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.groups;

import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.RequestBuilder;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.RequestBuilderFactory;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;

/**
 * Create an appropriate request builder for a given capability type.
 *
 */
public interface  GroupRequestBuilderFactory extends RequestBuilderFactory {
    /**
     * Create an appropriate request builder for a given capability type.
     * @param capabilityType -
     * @return a RequestBuilder
     */
    RequestBuilder make(CapabilityType capabilityType);
}

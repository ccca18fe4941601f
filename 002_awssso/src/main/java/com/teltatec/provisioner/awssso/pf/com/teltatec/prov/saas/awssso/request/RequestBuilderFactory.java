package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;

/**
 * Create an appropriate request builder for a given capability type.
 *
 */
public interface  RequestBuilderFactory {
    /**
     * Create an appropriate request builder for a given capability type.
     * @param capabilityType -
     * @return RequestBuilder
     */
    RequestBuilder make(CapabilityType capabilityType);
}

/*
 * Carries the connection fields and SaaS group data into the group request builders, which cast
 * their RequestParameters to this type to reach getSaasGroupData. Both values are fixed at
 * construction.
 */
package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.groups;

import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.RequestParameters;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.ConnectionFields;
import com.teltatec.provisioner.sdk.SaasGroupData;

/**
 * Parameters for group requests.
 *
 */
public class GroupRequestParameters implements RequestParameters {

    private final ConnectionFields connectionFields;
    private final SaasGroupData saasGroupData;

    public GroupRequestParameters(ConnectionFields connectionFields, SaasGroupData saasGroupData) {
        this.connectionFields = connectionFields;
        this.saasGroupData = saasGroupData;
    }

    @Override
    public ConnectionFields getConnectionFields() {
        return connectionFields;
    }

    /**
     * Get the SaaSGroupData.
     * @return a SaasGroupData
     */
    public SaasGroupData getSaasGroupData() {
        return saasGroupData;
    }
}

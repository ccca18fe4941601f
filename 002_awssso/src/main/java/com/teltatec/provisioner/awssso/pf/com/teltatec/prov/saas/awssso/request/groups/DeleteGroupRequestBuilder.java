/*
 * Builds a delete-group request that identifies the group solely by its SaaS GUID and attaches the
 * connection fields. No attribute descriptors are needed, so the builder holds no state.
 */
package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.groups;

import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.RequestBuilder;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.RequestParameters;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.ConnectionFields;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.DeleteGroupsRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.Request;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Group;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.ResourceUniqueId;
import com.teltatec.provisioner.sdk.SaasGroupData;

/**
 * A request builder for deleting a group
 *
 */
public class DeleteGroupRequestBuilder implements RequestBuilder {

    public DeleteGroupRequestBuilder() {
    }

    @Override
    public Request build(RequestParameters requestParameters) {
        // Parameters must be GroupRequestParameters; otherwise this cast throws
        // ClassCastException.
        GroupRequestParameters parameters = (GroupRequestParameters) requestParameters;
        SaasGroupData data = parameters.getSaasGroupData();
        ConnectionFields connectionFields = parameters.getConnectionFields();

        // The group carries only its identifier, with no attributes.
        Group group = new Group(new ResourceUniqueId(data.getGuid()));
        return new DeleteGroupsRequest(connectionFields, group);
    }
    
}

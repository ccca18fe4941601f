/*
 * Builds a get-group request. It narrows the descriptors given at construction with the same
 * creatable-or-required-on-create test used for group creation. The inherited buildAttributes then
 * produces the group attributes, where only the group-name key receives a value, and the group is
 * sent keyed by its SaaS GUID.
 */
package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.groups;

import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.RequestBuilder;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.RequestParameters;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.Attributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.BaseAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.ConnectionFields;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.GetGroupsRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.Request;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Group;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.ResourceAttributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.ResourceUniqueId;
import com.teltatec.provisioner.sdk.SaasGroupData;

/**
 * A request builder for getting a group
 *
 */
public class GetGroupRequestBuilder extends GroupRequestBuilder implements RequestBuilder {

    /**
     * Group attribute descriptors from the caller, read in build to pick the keys.
     */
    private Attributes attributes;

    public GetGroupRequestBuilder(Attributes attributes, String groupNameAttributeName) {
        super(groupNameAttributeName);
        this.attributes = attributes;
    }

    @Override
    public Request build(RequestParameters requestParameters) {

        Attributes createableAttributes = new Attributes();

        for(String groupAttributeKey: attributes.keySet()){
            BaseAttribute attribute = attributes.get(groupAttributeKey);
            boolean createable = attribute.isCreatable();
            boolean required = attribute.isRequiredOnCreate();

            // This selection reads the create flags, so a descriptor that is neither creatable nor
            // required on create never appears in the lookup request.
            if(required || createable){
                createableAttributes.add(attribute);
            }
        }

        // Only GroupRequestParameters are accepted here; any other type fails the cast.
        GroupRequestParameters parameters = (GroupRequestParameters)requestParameters;
        SaasGroupData data = parameters.getSaasGroupData();
        ConnectionFields connectionFields = parameters.getConnectionFields();
        
        // This local shadows the descriptor field; keys other than the group-name attribute hold
        // empty placeholder strings.
        ResourceAttributes attributes = buildAttributes(data, createableAttributes);
        Group group = new Group(attributes, new ResourceUniqueId(data.getGuid()));
        return new GetGroupsRequest(connectionFields, group);
    }
   
}

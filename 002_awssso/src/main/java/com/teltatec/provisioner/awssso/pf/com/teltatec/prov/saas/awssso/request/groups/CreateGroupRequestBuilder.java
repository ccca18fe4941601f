/*
 * Builds a create-group request. The descriptors given at construction are narrowed to those that
 * are creatable or required on create. The inherited buildAttributes turns them into group
 * attributes in which only the group-name attribute gets a real value, and the group is sent with
 * its SaaS GUID as identifier together with the connection fields.
 */
package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.groups;

import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.RequestBuilder;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.RequestParameters;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.Attributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.BaseAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.ConnectionFields;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.CreateGroupsRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.Request;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Group;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.ResourceAttributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.ResourceUniqueId;
import com.teltatec.provisioner.sdk.SaasGroupData;

/**
 * A request builder for creating a group
 *
 */
public class CreateGroupRequestBuilder extends GroupRequestBuilder implements RequestBuilder {

    /**
     * Group attribute descriptors from the caller; build reads them to choose which keys the
     * request carries.
     */
    private Attributes attributes;

    public CreateGroupRequestBuilder(Attributes attributes, String groupNameAttributeName) {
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

            // A descriptor that is required on create is kept even when it is not creatable.
            if(required || createable){
                createableAttributes.add(attribute);
            }
        }

        // Only GroupRequestParameters are accepted; any other RequestParameters implementation
        // fails this cast with ClassCastException.
        GroupRequestParameters parameters = (GroupRequestParameters)requestParameters;
        SaasGroupData data = parameters.getSaasGroupData();
        ConnectionFields connectionFields = parameters.getConnectionFields();

        // This local shadows the descriptor field. Selected keys other than the group-name
        // attribute keep their empty placeholder, so with keys name and description and the
        // default name attribute, only name carries the group's name.
        ResourceAttributes attributes = buildAttributes(data, createableAttributes);
        
        Group group = new Group(attributes, new ResourceUniqueId(data.getGuid()));
        return new CreateGroupsRequest(connectionFields, group);
    }
   
}

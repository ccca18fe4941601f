/*
 * Builds the request that updates one group. It narrows the configured attributes to those flagged
 * creatable or required on create. The inherited buildAttributes then turns the group's data into
 * resource attributes using that subset. The result is sent with the connection fields in an
 * UpdateGroupsRequest, keyed by the group's guid.
 */
package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.groups;

import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.RequestBuilder;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.RequestParameters;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.Attributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.BaseAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.ConnectionFields;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.Request;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.UpdateGroupsRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Group;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.ResourceAttributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.ResourceUniqueId;
import com.teltatec.provisioner.sdk.SaasGroupData;

import java.util.Iterator;

public class UpdateGroupRequestBuilder extends GroupRequestBuilder implements RequestBuilder {

    /**
     * Full attribute metadata given at construction; build reads it on each call and never changes
     * it.
     */
    private Attributes attributes;

    public UpdateGroupRequestBuilder(Attributes attributes, final String groupNameAttributeName) {
        super(groupNameAttributeName);
        this.attributes = attributes;
    }

    @Override
    public Request build(final RequestParameters requestParameters) {
        // The filter uses the create flags, not any update flag: an attribute that is only
        // required on create is still kept, and one with neither flag is left out of the update.
        Attributes createableAttributes = new Attributes();
        Iterator<String> groupAttributesItr = this.attributes.keySet().iterator();
        while (groupAttributesItr.hasNext()){
            BaseAttribute attribute = this.attributes.get(groupAttributesItr.next());
            boolean createable = attribute.isCreatable();
            boolean required = attribute.isRequiredOnCreate();
            if(required || createable){
                createableAttributes.add(attribute);
            }
        }
        // The parameters must be GroupRequestParameters, or this cast throws ClassCastException.
        GroupRequestParameters parameters = (GroupRequestParameters) requestParameters;
        SaasGroupData data = parameters.getSaasGroupData();
        ConnectionFields connectionFields = parameters.getConnectionFields();
        // This local hides the field of the same name from here to the end of the method.
        ResourceAttributes attributes = buildAttributes(data, createableAttributes);
        Group group = new Group(attributes, new ResourceUniqueId(data.getGuid()));
        return new UpdateGroupsRequest(connectionFields, group);
    }
}

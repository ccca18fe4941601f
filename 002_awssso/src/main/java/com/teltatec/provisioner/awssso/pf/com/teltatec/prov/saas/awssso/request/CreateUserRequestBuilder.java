/*
 * Filters the stored user attributes down to those flagged creatable or required on create, hands
 * that subset with the user's data to the inherited buildAttributes, and wraps the result in a
 * User whose unique id is the user's SaaS guid, sent in a create-users request together with the
 * connection fields.
 */
package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.Attributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.BaseAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.ConnectionFields;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.CreateUsersRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.Request;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.ResourceAttributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.ResourceUniqueId;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.User;
import com.teltatec.provisioner.sdk.SaasUserData;

/**
 * Builds a create request from the attributes marked creatable or required on create, plus the
 * activation attribute.
 */
public class CreateUserRequestBuilder extends UserRequestBuilder implements RequestBuilder {

    /**
     * The full attribute set from the metadata; it is filtered again on every build.
     */
    private final Attributes userAttributes;

    public CreateUserRequestBuilder(Attributes attributes, String activationAttributeName, boolean activeState) {
        // The activation attribute name and active value are kept by the superclass.
        super(activationAttributeName, activeState);
        this.userAttributes = attributes;
    }

    @Override
    public Request build(RequestParameters requestParameters) {

        // Either flag is enough to keep an attribute.
        Attributes createableAttributes = new Attributes();

        // The subset goes into a new Attributes, so the stored set stays whole for later builds.
        for(String userAttributeKey: userAttributes.keySet()){
            BaseAttribute attribute = userAttributes.get(userAttributeKey);
            boolean createable = attribute.isCreatable();
            boolean required = attribute.isRequiredOnCreate();

            // Example: Username, required and creatable, and Id, creatable only, are both kept; an
            // attribute with both flags false is left out.
            if(required || createable){
                createableAttributes.add(attribute);
            }
        }

        // Requires UserRequestParameters; any other implementation throws ClassCastException here.
        UserRequestParameters parameters = (UserRequestParameters)requestParameters;
        SaasUserData saasUserData = parameters.getSaasUserData();
        ConnectionFields connectionFields = parameters.getConnectionFields();

        ResourceAttributes attributes = buildAttributes(saasUserData, createableAttributes);
        // The guid, e.g. "005000000000001" in the example run, becomes the created user's unique
        // id.
        User user = new User(attributes, new ResourceUniqueId(saasUserData.getSaasUserGuid()));
        return new CreateUsersRequest(connectionFields, user);
    }
}

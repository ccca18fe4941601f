/*
 * Builds an update-user request. From the attribute descriptors given at construction, it keeps
 * those that are updateable or required on update. The inherited buildAttributes then fills them
 * from the user data, together with the activation attribute, and the result is sent as a user
 * keyed by its SaaS GUID.
 */
package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.Attributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.BaseAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.ConnectionFields;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.Request;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.UpdateUsersRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.ResourceAttributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.ResourceUniqueId;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.User;
import com.teltatec.provisioner.sdk.SaasUserData;

public class UpdateUserRequestBuilder extends UserRequestBuilder implements RequestBuilder {

    /**
     * Attribute descriptors supplied by the caller; build only reads them to choose which keys the
     * update carries.
     */
    private final Attributes userAttributes;

    public UpdateUserRequestBuilder(Attributes attributes, String activationAttributeName, boolean activeState) {
        super(activationAttributeName, activeState);
        this.userAttributes = attributes;
    }

    @Override
    public Request build(RequestParameters requestParameters) {

        Attributes updateableAttributes = new Attributes();

        for(String userAttributeKey: userAttributes.keySet()){
            BaseAttribute attribute = userAttributes.get(userAttributeKey);
            boolean updateable = attribute.isUpdateable();
            boolean required = attribute.isRequiredOnUpdate();

            // A descriptor that is required on update is kept even when it is not updateable.
            if(required || updateable){
                updateableAttributes.add(attribute);
            }
        }

        UserRequestParameters parameters = (UserRequestParameters)requestParameters;
        SaasUserData saasUserData = parameters.getSaasUserData();
        ConnectionFields connectionFields = parameters.getConnectionFields();

        // This local shadows the descriptor field; from here on, userAttributes means the built
        // values, not the descriptors.
        ResourceAttributes userAttributes = buildAttributes(saasUserData, updateableAttributes );
        User user = new User(userAttributes, new ResourceUniqueId(saasUserData.getSaasUserGuid()));
        return new UpdateUsersRequest(connectionFields, user);

    }


}

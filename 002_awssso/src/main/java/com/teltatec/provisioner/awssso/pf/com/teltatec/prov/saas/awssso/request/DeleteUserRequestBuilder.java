/*
 * Builds a delete-user request that identifies the user only by its SaaS GUID, wrapped in a
 * ResourceUniqueId, and attaches the connection fields. No other user attributes are sent.
 */
package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.ConnectionFields;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.DeleteUsersRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.Request;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.ResourceUniqueId;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.User;
import com.teltatec.provisioner.sdk.SaasUserData;

public class DeleteUserRequestBuilder implements RequestBuilder{

    @Override
    public Request build(RequestParameters requestParameters)  {

        // Only UserRequestParameters are accepted; any other RequestParameters implementation
        // fails this cast with ClassCastException.
        UserRequestParameters parameters = (UserRequestParameters)requestParameters;
        SaasUserData saasUserData = parameters.getSaasUserData();
        ConnectionFields connectionFields = parameters.getConnectionFields();

        ResourceUniqueId id = new ResourceUniqueId(saasUserData.getSaasUserGuid());
        User user = new User(id);

        return new DeleteUsersRequest(connectionFields, user);
    }

}

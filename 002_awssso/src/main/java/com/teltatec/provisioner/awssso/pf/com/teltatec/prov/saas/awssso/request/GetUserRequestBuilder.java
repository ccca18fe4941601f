/*
 * Builds a get-user request from user parameters. The user is identified by its SaaS GUID and
 * carries one value for each attribute found in the user data, and the connection fields are
 * attached.
 */
package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.ConnectionFields;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.GetUsersRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.Request;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.ResourceAttributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.ResourceUniqueId;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.User;
import com.teltatec.provisioner.sdk.SaasUserData;

public class GetUserRequestBuilder implements RequestBuilder {

	@Override
	public Request build(RequestParameters requestParameters) {
		UserRequestParameters parameters = (UserRequestParameters)requestParameters;
		SaasUserData saasUserData = parameters.getSaasUserData();
		ConnectionFields connectionFields = parameters.getConnectionFields();

		String userId =saasUserData.getSaasUserGuid();
		// Copy the first value of every attribute in the user data
        ResourceAttributes userAttributes = new ResourceAttributes();
        
        // Multi-valued attributes are reduced to their first value, so an attribute holding a and
        // b is sent as a alone. An empty attribute map yields a user with no attributes.
        for ( String key : saasUserData.getAttributeMap().keySet() ){
			String attributeValue = saasUserData.getAttributeFirstValue(key);
        	userAttributes.add(key,attributeValue);
        }

		ResourceUniqueId id = new ResourceUniqueId(userId);
		User user = new User(userAttributes,id);
		
		return new GetUsersRequest(connectionFields, user);
	}

}

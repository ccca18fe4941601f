/*
 * Turns request parameters into a connection check request that carries only the connection
 * fields. The parameters must be a UserRequestParameters, or the cast throws ClassCastException.
 */
package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.CheckConnectionRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.ConnectionFields;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.Request;

public class CheckConnectionRequestBuilder implements RequestBuilder {

	@Override
	public Request build(RequestParameters requestParameters)  {
		UserRequestParameters parameters = (UserRequestParameters)requestParameters;
		ConnectionFields connectionFields = parameters.getConnectionFields();
		return new CheckConnectionRequest(connectionFields);
	}
	
}

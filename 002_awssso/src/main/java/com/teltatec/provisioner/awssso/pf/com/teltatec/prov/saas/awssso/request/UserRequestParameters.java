package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.ConnectionFields;
import com.teltatec.provisioner.sdk.SaasUserData;

/**
 * Parameters for user requests.
 *
 */
public class UserRequestParameters implements RequestParameters {

	/**
	 * The SaasUserData returned here is the object that UserRequestBuilder.buildAttributes adds
	 * the activation attribute to.
	 */
	private final ConnectionFields connectionFields;
	private final SaasUserData saasUserData;

	/**
	 * Instantiate RequestParameters with the ConnectionFields and SaaSUserData.
	 * @param connectionFields -
	 * @param saasUserData -
	 */
	public UserRequestParameters(ConnectionFields connectionFields, SaasUserData saasUserData) {
		this.connectionFields = connectionFields;
		this.saasUserData = saasUserData;
	}

	@Override
	public ConnectionFields getConnectionFields() {
		return connectionFields;
	}

	/**
	 * Get the SaasUserData.
	 * @return a SaasUserData
	 */
	public SaasUserData getSaasUserData() {
		return saasUserData;
	}

}

/*
 * Each make() call builds a new ScimUserCrudClient from fresh collaborators: a
 * ScimUserRequestBuilder, an HTTP service from a new ApacheHttpServiceFactory, and a
 * ScimUserResponseParser; the factory keeps no fields, so nothing is shared between calls.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.user;

import com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.CrudClient;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.CrudClientFactory;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.apache5.ApacheHttpServiceFactory;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.CredentialKey;

public class ScimUserCrudClientFactory implements CrudClientFactory<CredentialKey, ScimUser> {

	@Override
	public CrudClient<CredentialKey, ScimUser> make() {
		return new ScimUserCrudClient(new ScimUserRequestBuilder(),
															new ApacheHttpServiceFactory().make(),
															new ScimUserResponseParser());
	}


}

/*
 * Binds the generic CRUD client to CredentialKey-keyed connection settings and ScimUser resources;
 * it adds no logic of its own, so behaviour comes from AbstractCrudClient and the three
 * collaborators passed in.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.user;

import com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.AbstractCrudClient;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.RequestBuilder;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.ResponseParser;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.HttpService;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.CredentialKey;

/**
 * SCIM-specific CRUD client.
 */
public class ScimUserCrudClient extends AbstractCrudClient<CredentialKey, ScimUser> {

    /**
     * Hands the request builder, HTTP service and response parser straight to the superclass.
     */
    public ScimUserCrudClient(RequestBuilder<CredentialKey, ScimUser> requestBuilder, HttpService
        httpService, ResponseParser<ScimUser> responseParser) {
        super(requestBuilder, httpService, responseParser);
    }

}

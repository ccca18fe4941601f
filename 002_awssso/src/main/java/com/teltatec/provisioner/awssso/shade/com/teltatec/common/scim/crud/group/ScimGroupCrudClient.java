/*
 * Group CRUD client with no behavior of its own. It binds AbstractCrudClient to CredentialKey
 * connection settings and ScimGroup resources, and hands it the request builder, HTTP service and
 * response parser that do the work.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.group;

import com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.AbstractCrudClient;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.RequestBuilder;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.ResponseParser;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.HttpService;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.CredentialKey;

public class ScimGroupCrudClient extends AbstractCrudClient<CredentialKey, ScimGroup> {

  public ScimGroupCrudClient(RequestBuilder<CredentialKey, ScimGroup> requestBuilder,
      HttpService httpService,
      ResponseParser<ScimGroup> responseParser) {
    super(requestBuilder, httpService, responseParser);
  }

}

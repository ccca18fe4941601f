/*
 * Assembles a complete group client on each make call. It combines a new ScimGroupRequestBuilder
 * with its default mapper, translator and differentiator, an HTTP service from a new
 * ApacheHttpServiceFactory, and a new ScimGroupResponseParser. This factory keeps no state of its
 * own.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.group;

import com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.CrudClient;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.CrudClientFactory;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.apache5.ApacheHttpServiceFactory;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.CredentialKey;

public class ScimGroupCrudClientFactory implements CrudClientFactory<CredentialKey, ScimGroup> {

  @Override
  public CrudClient<CredentialKey, ScimGroup> make() {
    return new ScimGroupCrudClient(
                                                         new ScimGroupRequestBuilder(),
                                                         new ApacheHttpServiceFactory().make(),
                                                         new ScimGroupResponseParser());
  }
}

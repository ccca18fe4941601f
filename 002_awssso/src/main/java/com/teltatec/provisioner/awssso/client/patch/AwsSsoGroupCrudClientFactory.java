/*
 * Supplies the generic CRUD framework with group clients: each make() call returns a new
 * AwsSsoGroupPatchClient from its no-argument constructor, so every client gets its own HTTP
 * service and patch builder.
 */
package com.teltatec.provisioner.awssso.client.patch;

import com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.CrudClient;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.CrudClientFactory;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.CredentialKey;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.group.ScimGroup;

public class AwsSsoGroupCrudClientFactory implements CrudClientFactory<CredentialKey, ScimGroup> {

  @Override
  public CrudClient<CredentialKey, ScimGroup> make() {
    return new AwsSsoGroupPatchClient();
  }
}

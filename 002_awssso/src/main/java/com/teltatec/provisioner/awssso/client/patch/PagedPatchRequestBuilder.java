/*
 * Contract for turning one PatchDto page into a complete HTTP request for the resource with the
 * given id, using the connection settings for the URL and authentication; AwsSsoGroupPatchClient
 * calls it once per chunk.
 */
package com.teltatec.provisioner.awssso.client.patch;

import com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.CrudException;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.GenericHttpRequest;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.CredentialKey;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.patch.PatchDto;

import java.util.Map;

public interface PagedPatchRequestBuilder {

  GenericHttpRequest buildPagedPatchRequest(Map<CredentialKey, String> connectionConfig,
      String id, PatchDto patchDto)
      throws CrudException;
}

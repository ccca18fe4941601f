/*
 * Replaces a group's display name and full member list through SCIM PATCH requests of at most 100
 * operations each. partialUpdate builds one flat operation list (replace the name, remove all
 * members, add each member back) and slices it into consecutive chunks. The
 * PagedPatchRequestBuilder turns each chunk into an HTTP request. The requests are then sent one
 * by one through the inherited httpService, and each reply goes to the inherited responseParser.
 * Order matters: the remove must come before the adds, and the chunks are sent in list order, so
 * the server applies the operations in that same sequence.
 */
package com.teltatec.provisioner.awssso.client.patch;

import com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.CrudException;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.RequestBuilder;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.ResponseParser;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.ServiceException;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.GenericHttpRequest;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.GenericHttpResponse;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.HttpService;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.HttpServiceException;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.apache5.ApacheHttpServiceFactory;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.CredentialKey;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.group.ScimGroup;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.group.ScimGroupAttribute;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.group.ScimGroupCrudClient;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.group.ScimGroupRequestBuilder;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.group.ScimGroupResponseParser;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.patch.Operation;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.patch.PatchDto;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.patch.PatchValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class AwsSsoGroupPatchClient extends ScimGroupCrudClient {

  /**
   * Turns one chunk of operations into a PATCH request for the group; it can be replaced through
   * the four-argument constructor.
   */
  private PagedPatchRequestBuilder pprb;

  public AwsSsoGroupPatchClient(RequestBuilder<CredentialKey, ScimGroup> requestBuilder,
      HttpService httpService, ResponseParser<ScimGroup> responseParser,
      PagedPatchRequestBuilder pprb) {

    super(requestBuilder, httpService, responseParser);
    this.pprb = pprb;
  }

  /**
   * Default wiring: the generic SCIM group request builder and parser, an HTTP service made by
   * ApacheHttpServiceFactory, and the AWS SSO patch builder.
   */
  public AwsSsoGroupPatchClient() {
    super(new ScimGroupRequestBuilder(), new ApacheHttpServiceFactory().make(),
        new ScimGroupResponseParser());
    this.pprb = new AwsSsoPatchRequestBuilder();
  }

  @Override
  public Optional<ScimGroup> partialUpdate(Map<CredentialKey, String> creds, ScimGroup resource)
      throws CrudException {
    List<Operation> operations = new ArrayList<>();
    operations.add(
        new Operation("replace", ScimGroupAttribute.DISPLAY_NAME.replaceJsonPath,
            resource.getOne(ScimGroupAttribute.DISPLAY_NAME)));
    // A remove on the members path with no value clears every existing member, so the adds that
    // follow leave exactly the members held by the resource.
    operations.add(new Operation("remove", ScimGroupAttribute.MEMBERS.addRemoveJsonPath));

    List<String> members = resource.get(ScimGroupAttribute.MEMBERS);
    // With no members, the request still sends the replace and the remove, which leaves the group
    // empty.
    members = members == null ? new ArrayList<String>() : members;

    members.forEach(m ->
        operations.add(new Operation("add", ScimGroupAttribute.MEMBERS.addRemoveJsonPath, Arrays.asList(new PatchValue(m)))));

    // Ceiling division by 100: 205 operations give 2 full chunks plus 1 partial chunk, so 3
    // requests; 200 operations give exactly 2.
    int numberOfNonFullRequests = (operations.size() % 100 > 0) ? 1 : 0;
    int numberOfRequests = (operations.size() / 100) + numberOfNonFullRequests;
    List<GenericHttpRequest> patchRequests = new ArrayList<>();
    for (int i = 0; i < numberOfRequests; i++) {
      int startSubIndex = i * 100;
      // The end index is clamped to the list size, so for 205 operations the third chunk covers
      // indexes 200 to 205.
      int endSubIndex = (operations.size() > (i * 100) + 100) ? (i * 100) + 100 : operations.size();
      // subList returns views of operations; the list is not changed after this point, so the
      // views stay valid until every request has been built.
      List<Operation> subListOperations = operations.subList(startSubIndex, endSubIndex);

      patchRequests
          .add(pprb.buildPagedPatchRequest(creds, resource.getId(), new PatchDto(subListOperations)));
    }
    for (int i = 0; i < patchRequests.size(); i++) {
      GenericHttpResponse resp = null;
      try {
        resp = httpService.execute(patchRequests.get(i));
      } catch (HttpServiceException e) {
        // Transport failures become ServiceException; chunks sent before the failing one have
        // already been applied, so the group can be left partly updated.
        throw new ServiceException(e);
      }
      // Each response is parsed before the next request is sent; the parser's return value is
      // discarded.
      responseParser.parsePartialUpdateResponse(resp);
    }
    // Returns no updated group, so callers must not expect the server's view of the group from
    // this method.
    return Optional.empty();
  }
}

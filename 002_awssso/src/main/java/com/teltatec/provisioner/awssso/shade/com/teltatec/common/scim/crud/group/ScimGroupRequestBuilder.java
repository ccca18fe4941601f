/*
 * Builds the HTTP requests for SCIM group create, read, full update, partial update, delete and
 * search, using the settings in a CredentialKey map. Each request goes to the base URL plus the
 * groups endpoint, with /id appended for calls on a single group. Each request carries Accept and
 * Authorization headers from buildHeaders. Create and full update convert the group through the
 * transformer and serialize it to JSON. Partial update serializes the differentiator's PatchDto
 * and returns empty when nothing changed. Search filters on display name.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.group;

import com.teltatec.provisioner.awssso.shade.com.fasterxml.jackson.annotation.JsonInclude;
import com.teltatec.provisioner.awssso.shade.com.fasterxml.jackson.core.JsonProcessingException;
import com.teltatec.provisioner.awssso.shade.com.fasterxml.jackson.databind.ObjectMapper;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.RequestBuilder;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.ResourceException;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.ServiceException;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.GenericHttpBody;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.GenericHttpHeaders;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.GenericHttpMethod;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.GenericHttpQueryParams;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.GenericHttpRequest;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.ConfigurationException;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.CredentialKey;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.Transformer;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.patch.Differentiator;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.patch.PatchDto;
import com.teltatec.provisioner.awssso.shade.com.unboundid.scim2.common.types.GroupResource;

import java.util.Base64;
import java.util.Map;
import java.util.Optional;

public class ScimGroupRequestBuilder implements RequestBuilder<CredentialKey, ScimGroup> {

  /**
   * Used when the connection map has no ENDPOINT entry.
   */
  private static final String DEFAULT_ENDPOINT = "/Groups";

  private ObjectMapper mapper;
  /**
   * Maps the internal group into the SCIM wire type before serialization; the default constructor
   * uses ScimGroupTranslator.
   */
  private Transformer<ScimGroup, GroupResource> transformer;
  private Differentiator<ScimGroup, PatchDto> groupDifferentiator;

  public ScimGroupRequestBuilder() {
    this(new ObjectMapper(), new ScimGroupTranslator(), new GroupPatchDifferentiator());
  }

  public ScimGroupRequestBuilder(ObjectMapper mapper, Transformer<ScimGroup, GroupResource> transformer,
      Differentiator<ScimGroup, PatchDto> differentiator) {
    this.mapper = mapper;
    // The mapper passed in is reconfigured in place to omit null fields, so any other code sharing
    // that mapper gets the same setting.
    this.mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);

    this.transformer = transformer;

    this.groupDifferentiator = differentiator;
  }

  @Override
  public GenericHttpRequest buildCreateRequest(Map<CredentialKey, String> connectionConfig, ScimGroup resource)
      throws ResourceException, ServiceException {
    String url = buildBaseUrl(connectionConfig);
    // Headers are built before serialization, so missing credentials throw ConfigurationException
    // before any JSON work is done.
    GenericHttpHeaders headers = buildHeaders(connectionConfig);

    GroupResource scimGroup = transformer.transform(resource);
    String serializedGroup = null;
    try {
      serializedGroup = mapper.writeValueAsString(scimGroup);
    } catch (JsonProcessingException e) {
      // Jackson failures are wrapped as ResourceException with the original cause kept.
      throw new ResourceException("Unable to build create group request.", e);
    }

    GenericHttpBody body = new GenericHttpBody(serializedGroup, "application/scim+json", "UTF-8");

    // Create targets the collection URL itself, such as base plus /Groups, with an empty query
    // parameter set.
    return new GenericHttpRequest(GenericHttpMethod.POST, url, new GenericHttpQueryParams(),
                                                    headers, body);
  }

  @Override
  public GenericHttpRequest buildReadRequest(Map<CredentialKey, String> connectionConfig, ScimGroup resource)
      throws ResourceException, ServiceException {
    String id = resource.getId();
    String url = buildBaseUrl(connectionConfig) + "/" + id;
    GenericHttpHeaders headers = buildHeaders(connectionConfig);

    // Read sends no body; only the id is taken from the resource.
    return new GenericHttpRequest(GenericHttpMethod.GET, url, headers);
  }

  @Override
  public GenericHttpRequest buildUpdateRequest(Map<CredentialKey, String> connectionConfig, ScimGroup resource)
      throws ResourceException, ServiceException {
    String id = resource.getId();
    String url = buildBaseUrl(connectionConfig) + "/" + id;
    GenericHttpHeaders headers = buildHeaders(connectionConfig);

    // Full update sends the whole transformed group with PUT instead of a diff.
    GroupResource scimGroup = transformer.transform(resource);
    String serializedGroup = null;
    try {
      serializedGroup = mapper.writeValueAsString(scimGroup);
    } catch (JsonProcessingException e) {
      throw new ResourceException("Unable to build update group request.", e);
    }

    GenericHttpBody body = new GenericHttpBody(serializedGroup, "application/scim+json", "UTF-8");

    return new GenericHttpRequest(GenericHttpMethod.PUT, url, headers, body);
  }

  @Override
  public Optional<GenericHttpRequest> buildPartialUpdateRequest(Map<CredentialKey, String> connectionConfig,
      ScimGroup oldResource,
      ScimGroup newResource) throws ResourceException, ServiceException {
    // The id comes from newResource; oldResource serves only as the diff baseline.
    String id = newResource.getId();
    String url = buildBaseUrl(connectionConfig) + "/" + id;
    // Headers are built before diffing, so incomplete credentials throw even when there turns out
    // to be nothing to patch.
    GenericHttpHeaders headers = buildHeaders(connectionConfig);

    PatchDto patchDto = groupDifferentiator.diff(oldResource, newResource);

    // With no name or member change the operation list is empty, and the caller gets
    // Optional.empty instead of a PATCH that contains no operations.
    if (patchDto.getOperations().isEmpty()) {
      return Optional.empty();
    }

    String serializedPatch = null;
    try {
      serializedPatch = mapper.writeValueAsString(patchDto);
    } catch (JsonProcessingException e) {
      throw new ResourceException("Unable to build partial update group request.", e);
    }

    GenericHttpBody body = new GenericHttpBody(serializedPatch, "application/scim+json", "UTF-8");

    GenericHttpRequest req = new GenericHttpRequest(GenericHttpMethod.PATCH, url, headers, body);

    return Optional.of(req);
  }

  @Override
  public GenericHttpRequest buildDeleteRequest(Map<CredentialKey, String> connectionConfig, ScimGroup resource)
      throws ResourceException, ServiceException {
    String id = resource.getId();
    String url = buildBaseUrl(connectionConfig) + "/" + id;
    GenericHttpHeaders headers = buildHeaders(connectionConfig);

    // Delete sends no body; only the id is read from the resource.
    return new GenericHttpRequest(GenericHttpMethod.DELETE, url, headers);
  }

  @Override
  public GenericHttpRequest buildSearchRequest(Map<CredentialKey, String> connectionConfig, ScimGroup resource)
      throws ResourceException, ServiceException {
    String url = buildBaseUrl(connectionConfig);
    String resourceDisplayName = resource.getOne(ScimGroupAttribute.DISPLAY_NAME);
    // Escape backslashes and quotes so the name stays a single filter string value.
    String escapedDisplayName = resourceDisplayName == null ? null
        : resourceDisplayName.replace("\\", "\\\\").replace("\"", "\\\"");
    // Example: the name a\b"c becomes displayName eq "a\\b\"c". Backslashes are escaped before
    // quotes; in the other order, the backslash added before each quote would be doubled again.
    String filterQuery = String.format("displayName eq \"%s\"", escapedDisplayName);

    GenericHttpQueryParams params = new GenericHttpQueryParams();
    params.add("filter", filterQuery);

    GenericHttpHeaders headers = buildHeaders(connectionConfig);

    // Search is a GET on the collection URL whose only query parameter is this filter.
    return new GenericHttpRequest(GenericHttpMethod.GET, url, params, headers);
  }

  /**
   * Joins BASE_URL and ENDPOINT, using /Groups when ENDPOINT is absent. One slash is dropped when
   * the base ends with / and the endpoint starts with /. Example: base api/ with no endpoint gives
   * api/Groups, and base api with endpoint /Groups gives api/Groups as well.
   */
  private String buildBaseUrl(Map<CredentialKey, String> connectionConfig) {
    String endpoint = connectionConfig.get(CredentialKey.ENDPOINT) != null ? connectionConfig.get(CredentialKey.ENDPOINT) : DEFAULT_ENDPOINT;
    String baseUrl = connectionConfig.get(CredentialKey.BASE_URL);

    boolean isDoubleSlash = baseUrl != null && baseUrl.endsWith("/") && endpoint != null && endpoint.startsWith("/");
    baseUrl = isDoubleSlash ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;

    return baseUrl + endpoint;
  }

  /**
   * Uses bearer auth when BEARER_TOKEN is non-empty. Otherwise it needs both USERNAME and PASSWORD
   * non-empty for basic auth, and throws ConfigurationException if neither set is complete.
   */
  private GenericHttpHeaders buildHeaders(Map<CredentialKey, String> creds) throws ConfigurationException {
    String bearerToken = creds.get(CredentialKey.BEARER_TOKEN);
    String username = creds.get(CredentialKey.USERNAME);
    String password = creds.get(CredentialKey.PASSWORD);

    boolean isTokenNullOrEmpty = bearerToken == null || bearerToken.isEmpty();
    boolean isUsernameNullOrEmpty = username == null || username.isEmpty();
    boolean isPasswordNullOrEmpty = password == null || password.isEmpty();

    // If the bearer token is not set, then use basic authentication.
    boolean isBasic = isTokenNullOrEmpty;

    // Fails only when the token is missing and either basic credential is missing; when a token is
    // present, username and password are not checked.
    if (isTokenNullOrEmpty && (isUsernameNullOrEmpty || isPasswordNullOrEmpty)) {
      throw new ConfigurationException("The request is missing configuration required to connect to the SCIM API.");
    }

    // Starts as the bearer value and is overwritten for basic auth, so an absent token never
    // reaches the header.
    String authHeaderValue = "Bearer " + bearerToken;
    if (isBasic) {
      // Example: username u and password p are encoded as the string u:p, then prefixed with Basic
      // and a space.
      authHeaderValue = "Basic " + Base64.getEncoder().encodeToString((username + ':' + password).getBytes());
    }

    GenericHttpHeaders headers = new GenericHttpHeaders();
    // Asks for SCIM JSON responses; the body's media type is given to GenericHttpBody separately.
    headers.addHeader("Accept", "application/scim+json");
    headers.addHeader("Authorization", authHeaderValue);

    return headers;
  }
}

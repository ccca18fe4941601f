/*
 * Builds the HTTP PATCH request that carries one SCIM patch document for a group. The URL is the
 * configured base URL joined to the endpoint (or /Groups) and the group id. The body is the
 * PatchDto serialized by Jackson as application/scim+json. The Authorization header uses the
 * bearer token when one is set and Basic credentials otherwise. The builder keeps no per-request
 * state, so one instance serves every chunk of a paged update.
 */
package com.teltatec.provisioner.awssso.client.patch;

import com.teltatec.provisioner.awssso.shade.com.fasterxml.jackson.core.JsonProcessingException;
import com.teltatec.provisioner.awssso.shade.com.fasterxml.jackson.databind.ObjectMapper;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.ResourceException;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.GenericHttpBody;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.GenericHttpHeaders;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.GenericHttpMethod;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.GenericHttpRequest;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.ConfigurationException;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.CredentialKey;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.patch.PatchDto;

import java.util.Base64;
import java.util.Map;

public class AwsSsoPatchRequestBuilder implements PagedPatchRequestBuilder {

  private static final String DEFAULT_ENDPOINT = "/Groups";

  private final ObjectMapper mapper;

  public AwsSsoPatchRequestBuilder() {
    this(new ObjectMapper());
  }

  public AwsSsoPatchRequestBuilder(ObjectMapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GenericHttpRequest buildPagedPatchRequest(Map<CredentialKey, String> connectionConfig,
      String id, PatchDto patchDto)
      throws ConfigurationException, ResourceException {

    String url = buildBaseUrl(connectionConfig);
    // The id is appended as given, for example base/Groups plus abc gives base/Groups/abc.
    url = url + "/" + id;

    GenericHttpHeaders headers = buildHeaders(connectionConfig);

    String serializedPatch = null;
    try {
      serializedPatch = mapper.writeValueAsString(patchDto);
    } catch (JsonProcessingException e) {
      // Serialization failure is reported as ResourceException, which callers catch as a
      // CrudException through the interface.
      throw new ResourceException("Unable to build partial update group request.", e);
    }

    // Only the body carries the content type; the headers add Accept and Authorization.
    GenericHttpBody body = new GenericHttpBody(serializedPatch, "application/scim+json", "UTF-8");
    return new GenericHttpRequest(GenericHttpMethod.PATCH, url, headers, body);
  }

  private String buildBaseUrl(Map<CredentialKey, String> connectionConfig) {
    // An ENDPOINT entry replaces the default /Groups whenever it is present.
    String endpoint = connectionConfig.get(CredentialKey.ENDPOINT) != null
        ? connectionConfig.get(CredentialKey.ENDPOINT)
        : DEFAULT_ENDPOINT;
    String baseUrl = connectionConfig.get(CredentialKey.BASE_URL);
    boolean isDoubleSlash =
        baseUrl != null && baseUrl.endsWith("/") && endpoint != null && endpoint.startsWith("/");
    String url = isDoubleSlash ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
    url += endpoint;

    return url;
  }

  private GenericHttpHeaders buildHeaders(Map<CredentialKey, String> creds)
      throws ConfigurationException {
    String bearerToken = creds.get(CredentialKey.BEARER_TOKEN);
    String username = creds.get(CredentialKey.USERNAME);
    String password = creds.get(CredentialKey.PASSWORD);

    boolean isTokenNullOrEmpty = bearerToken == null || bearerToken.isEmpty();
    boolean isUsernameNullOrEmpty = username == null || username.isEmpty();
    boolean isPasswordNullOrEmpty = password == null || password.isEmpty();

    // Fails only when there is no token and the username and password pair is incomplete; either a
    // token or both Basic credentials is enough.
    if (isTokenNullOrEmpty && (isUsernameNullOrEmpty || isPasswordNullOrEmpty)) {
      throw new ConfigurationException(
          "The request is missing configuration required to connect to the SCIM API.");
    }

    // A non-empty token always wins, even when a username and password are also configured.
    String authHeaderValue = "Bearer " + bearerToken;
    if (isTokenNullOrEmpty) {
      // The Basic value is base64 of username:password; getBytes uses the platform default
      // charset.
      authHeaderValue = "Basic " + Base64.getEncoder()
          .encodeToString((username + ':' + password).getBytes());
    }

    GenericHttpHeaders headers = new GenericHttpHeaders();
    headers.addHeader("Accept", "application/scim+json");
    headers.addHeader("Authorization", authHeaderValue);

    return headers;
  }
}

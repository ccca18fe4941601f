package com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.user;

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
import com.teltatec.provisioner.awssso.shade.com.unboundid.scim2.common.types.UserResource;

import java.util.Base64;
import java.util.Map;
import java.util.Optional;

/**
 * SCIM implementation of a {@link RequestBuilder}. Handles generating
 * {@link GenericHttpRequest}s for SCIM-compliant SP
 * servers.
 */
public class ScimUserRequestBuilder implements RequestBuilder<CredentialKey,
	ScimUser> {

	/**
	 * Collection path used when the connection config has no ENDPOINT value.
	 */
	private static final String DEFAULT_ENDPOINT = "/Users";
	private ObjectMapper mapper;
	private Transformer<ScimUser, UserResource> translator;
	private Differentiator<ScimUser, PatchDto> userDiff;

	/**
	 * Default constructor. Automatically uses required parser and
	 * translator objects
	 */
	public ScimUserRequestBuilder() {
		// Wires the SCIM user transformer and the patch differentiator into a fresh ObjectMapper.
		this(new ObjectMapper(), new ScimUserTransformer(),
			new UserPatchDifferentiator());
	}

	/**
	 * Constructor that injects dependencies.
	 *
	 * @param mapper
	 *            A {@link ObjectMapper} for
	 *            serializing objects for the body of requests
	 * @param transformer
	 *            A {@link Transformer} for translating the internal
	 *            representation of the payload body to
	 *            the external representation
	 * @param patchTranslator
	 *            A {@link Differentiator}. Used for building the
	 *            {@link PatchDto} of the "patch" operation.
	 */
	public ScimUserRequestBuilder(ObjectMapper mapper,
															  Transformer<ScimUser, UserResource> transformer,
															  Differentiator<ScimUser, PatchDto> patchTranslator) {
		this.mapper = mapper;
		// This changes the mapper that was passed in, not a copy. Null fields are left out of
		// every body this builder serializes.
		this.mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
		this.translator = transformer;
		this.userDiff = patchTranslator;
	}

	/**
	 * Generates a properly-formed
	 * {@link GenericHttpRequest}
	 * to perform a SCIM "create".
	 */
	@Override
	public GenericHttpRequest buildCreateRequest(Map<CredentialKey, String>
		connectionConfig, ScimUser resource) throws
		ResourceException, ServiceException {

		// Create posts to the collection URL, with no id.
		String url = buildBaseUrl(connectionConfig);
		GenericHttpHeaders headers = buildHeaders(connectionConfig);
		UserResource scimUser = translator.transform(resource);
		String serializedUser = null;
		try {
			serializedUser = mapper.writeValueAsString(
				scimUser);
		} catch (JsonProcessingException e) {
			throw new ResourceException("Unable to " +
				"build create user request.", e);
		}

		GenericHttpBody body = new GenericHttpBody(
			serializedUser, "application/scim+json", "UTF-8");
		return new GenericHttpRequest(
			GenericHttpMethod.POST, url,
			new GenericHttpQueryParams(), headers, body);
	}

	/**
	 * Generates a properly-formed
	 * {@link GenericHttpRequest}
	 * to perform a SCIM "read".
	 */
	@Override
	public GenericHttpRequest buildReadRequest(Map<CredentialKey, String>
		connectionConfig, ScimUser resource) throws ResourceException, ServiceException {

		String id = resource.getId();
		// Read, replace, patch and delete all address base URL + "/" + id.
		String url = buildBaseUrl(connectionConfig) + "/" + id;
		GenericHttpHeaders headers = buildHeaders(connectionConfig);
		return new GenericHttpRequest(
			GenericHttpMethod.GET, url, headers);
	}

	@Override
	public Optional<GenericHttpRequest> buildPartialUpdateRequest(Map<CredentialKey, String> connectionConfig,
																  ScimUser oldResource,
																  ScimUser newResource) throws ResourceException, ServiceException {

		// The id comes from newResource. oldResource is only used for the diff.
		String id = newResource.getId();
		String url = buildBaseUrl(connectionConfig) + "/" + id;
		GenericHttpHeaders headers = buildHeaders(connectionConfig);
		PatchDto patchDto = userDiff.diff(oldResource, newResource);
		// If the diff has no operations, no request is built. An empty Optional means there is
		// nothing to send.
		if (patchDto.getOperations().isEmpty()) {
			return Optional.empty();
		}

		String serializedPatch = null;
		try {
			serializedPatch = mapper.writeValueAsString(
				patchDto);
		} catch (JsonProcessingException e) {
			throw new ResourceException("Unable to " +
				"build partial update user request.", e);
		}

		GenericHttpBody body = new GenericHttpBody(
			serializedPatch, "application/scim+json", "UTF-8");
		GenericHttpRequest req = new GenericHttpRequest(
			GenericHttpMethod.PATCH, url, headers, body);
		return Optional.of(req);
	}

	/**
	 * Generates a properly-formed
	 * {@link GenericHttpRequest}
	 * to perform a SCIM "replace" (update).
	 */
	@Override
	public GenericHttpRequest buildUpdateRequest(Map<CredentialKey, String>
		connectionConfig, ScimUser resource) throws ResourceException,
		ServiceException {

		String id = resource.getId();
		String url = buildBaseUrl(connectionConfig) + "/" + id;
		GenericHttpHeaders headers = buildHeaders(connectionConfig);

		// Replace sends the whole transformed resource, so the request does not depend on any
		// earlier state.
		UserResource scimUser = translator.transform(resource);
		String serializedUser = null;
		try {
			serializedUser = mapper.writeValueAsString(
				scimUser);
		} catch (JsonProcessingException e) {
			throw new ResourceException("Unable to build " +
				"update user request.", e);
		}

		GenericHttpBody body = new GenericHttpBody(
			serializedUser, "application/scim+json", "UTF-8");
		return new GenericHttpRequest(
			GenericHttpMethod.PUT, url, headers, body);
	}

	/**
	 * Generates a properly-formed
	 * {@link GenericHttpRequest}
	 * to perform a SCIM "delete".
	 */
	@Override
	public GenericHttpRequest buildDeleteRequest(Map<CredentialKey, String>
		connectionConfig, ScimUser resource) throws ResourceException,
		ServiceException {

		String id = resource.getId();
		String url = buildBaseUrl(connectionConfig) + "/" + id;
		GenericHttpHeaders headers = buildHeaders(connectionConfig);

		return new GenericHttpRequest(
			GenericHttpMethod.DELETE, url, headers);
	}

	/**
	 * Generates a properly-formed
	 * {@link GenericHttpRequest}
	 * to perform a SCIM "search" filtered by the resource's user name.
	 */
	@Override
	public GenericHttpRequest buildSearchRequest(Map<CredentialKey, String>
		connectionConfig, ScimUser resource) throws ResourceException,
		ServiceException {

		String url = buildBaseUrl(connectionConfig);
		// If the user name is null, escapedUsername stays null, and String.format writes the
		// filter as userName eq "null".
		String resourceUsername = resource.getOne(ScimUserAttribute.USER_NAME);
		// Escape backslashes and quotes so the user name stays inside the filter's string literal
		String escapedUsername = resourceUsername == null ? null
			: resourceUsername.replace("\\", "\\\\").replace("\"", "\\\"");
		// Backslashes are escaped before quotes. In the other order, the backslash added before
		// each quote would be doubled. Example: a"b becomes userName eq "a\"b".
		String filterQuery = String.format("userName eq \"%s\"", escapedUsername);

		GenericHttpQueryParams params = new GenericHttpQueryParams();
		params.add("filter", filterQuery);
		GenericHttpHeaders headers = buildHeaders(connectionConfig);
		return new GenericHttpRequest(
			GenericHttpMethod.GET, url, params, headers);
	}

	/**
	 * Builds the base url for all SCIM calls.
	 *
	 * @param connectionConfig
	 *            {@link Map} containing configuration
	 *            information for connecting to the SCIM SP API.
	 * @return URL for SCIM API calls
	 */
	private String buildBaseUrl(Map<CredentialKey, String> connectionConfig
	) {
		// Only a missing ENDPOINT falls back to /Users. An empty value is used as given.
		String endpoint = connectionConfig.get(CredentialKey.ENDPOINT) != null ?
			connectionConfig.get(CredentialKey.ENDPOINT) : DEFAULT_ENDPOINT;
		String baseUrl = connectionConfig.get(CredentialKey.BASE_URL);
		boolean isDoubleSlash = baseUrl != null &&
			baseUrl.endsWith("/") && endpoint != null && endpoint.startsWith("/");
		String url = isDoubleSlash ? baseUrl.substring(0, baseUrl.length() - 1) :
			baseUrl;

		return url + endpoint;
	}

	/**
	 * Builds appropriate HTTP headers for all SCIM API calls.
	 *
	 * @param creds
	 *            {@link Map} containing configuration
	 *            information for connecting to the SCIM SP API.
	 * @return {@link GenericHttpHeaders}
	 */
	private GenericHttpHeaders buildHeaders(Map<CredentialKey, String> creds
	) throws ConfigurationException {

		String bearerToken = creds.get(CredentialKey.BEARER_TOKEN);
		String username = creds.get(CredentialKey.USERNAME);
		String password = creds.get(CredentialKey.PASSWORD);

		boolean isTokenNullOrEmpty = bearerToken == null || bearerToken.isEmpty();
		boolean isUsernameNullOrEmpty = username == null || username.isEmpty();
		boolean isPasswordNullOrEmpty = password == null || password.isEmpty();

		// A non-empty bearer token is enough on its own. Without one, both username and password
		// must be non-empty, or the request fails here.
		if (isTokenNullOrEmpty && (isUsernameNullOrEmpty || isPasswordNullOrEmpty)) {
			throw new ConfigurationException(
				"The request is missing configuration required to connect to the SCIM API."
			);
		}

		// The bearer token takes precedence; Basic is used only when the token is null or empty.
		String authHeaderValue = "Bearer " + bearerToken;
		if (isTokenNullOrEmpty) {
			// getBytes() uses the platform default charset, so non-ASCII credentials depend on it.
			// Example: user and pass give "Basic dXNlcjpwYXNz".
			authHeaderValue = "Basic " + Base64.getEncoder().encodeToString((username + ':' + password).getBytes());
		}

		GenericHttpHeaders headers = new GenericHttpHeaders();
		// Only Accept and Authorization are set here. The body is built with its own media type.
		headers.addHeader("Accept",
			"application/scim+json");
		headers.addHeader("Authorization", authHeaderValue);

		return headers;
	}

}

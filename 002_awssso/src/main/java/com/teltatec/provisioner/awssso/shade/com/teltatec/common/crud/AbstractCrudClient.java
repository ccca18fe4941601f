/*
 * Runs each CRUD operation through the same three steps: the RequestBuilder turns the credential
 * map and resource into a GenericHttpRequest, the HttpService sends it, and the ResponseParser
 * turns the GenericHttpResponse into the result. The three collaborators are fixed at construction
 * and shared by every call. An HttpServiceException from sending is wrapped in a ServiceException,
 * while exceptions thrown by the builder or parser pass through unchanged. partialUpdate is the
 * one operation that needs two round trips, because it reads the current resource before building
 * its request.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud;

import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.GenericHttpRequest;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.GenericHttpResponse;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.HttpService;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.HttpServiceException;

import java.util.List;
import java.util.Map;
import java.util.Optional;

public abstract class AbstractCrudClient<T extends Enum<T>, U extends Resource<?>> implements CrudClient<T, U> {

	protected final RequestBuilder<T, U> requestBuilder;
	protected final HttpService httpService;
	protected final ResponseParser<U> responseParser;

	/**
	 * No null checks are made, so a null collaborator shows up as a NullPointerException on the
	 * first operation call, not here.
	 */
	public AbstractCrudClient(RequestBuilder<T, U> requestBuilder, HttpService httpService,
			ResponseParser<U> responseParser) {
		this.requestBuilder = requestBuilder;
		this.httpService = httpService;
		this.responseParser = responseParser;
	}

	@Override
	public U create(Map<T, String> creds, U resource) throws CrudException {

		GenericHttpRequest req = requestBuilder.buildCreateRequest(creds, resource);
		// The catch below always rethrows, so the parser is never handed this null.
		GenericHttpResponse resp = null;

		try {
			resp = httpService.execute(req);
		} catch (HttpServiceException e) {
			throw new ServiceException(e);
		}

		return responseParser.parseCreateResponse(resp);
	}

	@Override
	public U read(Map<T, String> creds, U resource) throws CrudException {

		GenericHttpRequest req = requestBuilder.buildReadRequest(creds, resource);
		GenericHttpResponse resp = null;

		try {
			resp = httpService.execute(req);
		} catch (HttpServiceException e) {
			throw new ServiceException(e);
		}

		return responseParser.parseReadResponse(resp);
	}

	@Override
	public U update(Map<T, String> creds, U resource) throws CrudException {

		GenericHttpRequest req = requestBuilder.buildUpdateRequest(creds, resource);
		GenericHttpResponse resp = null;

		try {
			resp = httpService.execute(req);
		} catch (HttpServiceException e) {
			throw new ServiceException(e);
		}

		return responseParser.parseUpdateResponse(resp);
	}

	@Override
	public Optional<U> partialUpdate(Map<T, String> creds, U resource) throws CrudException {

		// Fetches the current server state with a full read first, an extra HTTP call whose
		// failures propagate, so the builder can compare it with the requested resource.
		U existingResource = read(creds, resource);
		Optional<GenericHttpRequest> req = requestBuilder.buildPartialUpdateRequest(creds, existingResource, resource);
		// An empty request means the builder found nothing to send, so no second HTTP call is
		// made; callers cannot tell this empty result from an empty parse result.
		if (!req.isPresent()) {
			return Optional.empty();
		}

		GenericHttpResponse resp = null;
		try {
			resp = httpService.execute(req.get());
		} catch (HttpServiceException e) {
			throw new ServiceException(e);
		}

		return responseParser.parsePartialUpdateResponse(resp);
	}

	@Override
	public void delete(Map<T, String> creds, U resource) throws CrudException {

		GenericHttpRequest req = requestBuilder.buildDeleteRequest(creds, resource);
		GenericHttpResponse resp = null;

		try {
			resp = httpService.execute(req);
		} catch (HttpServiceException e) {
			throw new ServiceException(e);
		}

		// The parser returns nothing here, so delete reports a failed response only if the parser
		// throws.
		responseParser.parseDeleteResponse(resp);
	}

	@Override
	public List<U> search(Map<T, String> creds, U resource) throws CrudException {

		GenericHttpRequest req = requestBuilder.buildSearchRequest(creds, resource);
		GenericHttpResponse resp = null;

		try {
			resp = httpService.execute(req);
		} catch (HttpServiceException e) {
			throw new ServiceException(e);
		}

		return responseParser.parseSearchResponse(resp);
	}

}

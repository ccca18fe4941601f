/*
 * Turns a credential map and a resource into a GenericHttpRequest, one method per CRUD operation.
 * Every method defaults to throwing UnsupportedOperationException, so an implementation overrides
 * just the operations it supports. Calling an operation that was not overridden fails at runtime,
 * not at compile time.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud;

import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.GenericHttpRequest;

import java.util.Map;
import java.util.Optional;

public interface RequestBuilder<T extends Enum<T>, U extends Resource<?>> {

	/**
	 * UnsupportedOperationException is unchecked, so it escapes both the declared
	 * ResourceException and ServiceException and the CrudException signatures of
	 * AbstractCrudClient.
	 */
	public default GenericHttpRequest buildCreateRequest(final Map<T, String> connectionConfig, final U resource)
			throws ResourceException, ServiceException {
		throw new UnsupportedOperationException("This method has not been implemented");
	};

	public default GenericHttpRequest buildReadRequest(final Map<T, String> connectionConfig, final U resource)
			throws ResourceException, ServiceException {
		throw new UnsupportedOperationException("This method has not been implemented");
	};

	public default GenericHttpRequest buildUpdateRequest(final Map<T, String> connectionConfig, final U resource)
			throws ResourceException, ServiceException {
		throw new UnsupportedOperationException("This method has not been implemented");
	};

	// An empty result means no request needs to be sent
	public default Optional<GenericHttpRequest> buildPartialUpdateRequest(final Map<T, String> connectionConfig,
			final U oldResource, final U newResource) throws ResourceException, ServiceException {
		// In AbstractCrudClient, oldResource is the result of a read and newResource is the
		// caller's requested state.
		throw new UnsupportedOperationException("This method has not been implemented");
	};

	public default GenericHttpRequest buildDeleteRequest(final Map<T, String> connectionConfig, final U resource)
			throws ResourceException, ServiceException {
		throw new UnsupportedOperationException("This method has not been implemented");
	};

	public default GenericHttpRequest buildSearchRequest(final Map<T, String> connectionConfig, final U resource)
			throws ResourceException, ServiceException {
		throw new UnsupportedOperationException("This method has not been implemented");
	};

}

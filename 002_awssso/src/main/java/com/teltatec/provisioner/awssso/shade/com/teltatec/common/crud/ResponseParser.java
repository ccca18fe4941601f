/*
 * Turns a GenericHttpResponse into the result of each CRUD operation, pairing one method with each
 * method of RequestBuilder. Each default throws UnsupportedOperationException, so implementations
 * override only the operations they support. Failures are reported by throwing CrudException.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud;

import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.GenericHttpResponse;

import java.util.List;
import java.util.Optional;

public interface ResponseParser<T extends Resource<?>> {

	public default T parseCreateResponse(final GenericHttpResponse resp) throws CrudException {
		throw new UnsupportedOperationException("This method has not been implemented");
	};

	public default T parseReadResponse(final GenericHttpResponse resp) throws CrudException {
		throw new UnsupportedOperationException("This method has not been implemented");
	};

	public default T parseUpdateResponse(GenericHttpResponse resp) throws CrudException {
		throw new UnsupportedOperationException("This method has not been implemented");
	};

	/**
	 * AbstractCrudClient returns this Optional to its caller as it is, so an empty result here
	 * looks the same as a partial update that was skipped.
	 */
	public default Optional<T> parsePartialUpdateResponse(GenericHttpResponse resp) throws CrudException {
		throw new UnsupportedOperationException("This method has not been implemented");
	}

	/**
	 * Delete has no result, so an override can affect the caller only by throwing.
	 */
	public default void parseDeleteResponse(final GenericHttpResponse resp) throws CrudException {
		throw new UnsupportedOperationException("This method has not been implemented");
	};

	public default List<T> parseSearchResponse(final GenericHttpResponse resp) throws CrudException {
		throw new UnsupportedOperationException("This method has not been implemented");
	};

}

/*
 * Converts a client-neutral GenericHttpRequest into a client-specific HttpRequest wrapper.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.http;

public interface HttpRequestBuilder<T> {
	
	public HttpRequest<T> buildHttpRequest(final GenericHttpRequest genericRequest) throws HttpServiceException;

}

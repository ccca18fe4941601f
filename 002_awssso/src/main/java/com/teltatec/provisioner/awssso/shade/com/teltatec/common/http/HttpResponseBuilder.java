/*
 * Converts a client-specific HttpResponse back into a client-neutral GenericHttpResponse.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.http;

public interface HttpResponseBuilder<T> {
	
	public GenericHttpResponse build(final HttpResponse<T> response) throws HttpServiceException;

}

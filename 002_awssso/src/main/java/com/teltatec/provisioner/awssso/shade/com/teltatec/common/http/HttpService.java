/*
 * Sends a GenericHttpRequest and returns a GenericHttpResponse, for example for
 * AbstractCrudClient.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.http;

public interface HttpService {

	public GenericHttpResponse execute(final GenericHttpRequest genericRequest) throws HttpServiceException;

}

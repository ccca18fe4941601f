/*
 * Creates HttpClientFacade instances for given client-specific request and response types.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.http;

public interface HttpClientFacadeFactory<Req, Resp> {
	
	public HttpClientFacade<Req, Resp> make();
	
}

package com.teltatec.provisioner.awssso.shade.com.teltatec.common.http;

/**
 * The interface can be used as a facade for any underlying HTTP client
 *
 * @param <Req> Request type
 * @param <Resp> Response type
 */
public interface HttpClientFacade<Req, Resp> {

	/**
	 * Failures must be reported as HttpServiceException, the only checked exception declared.
	 */
	public HttpResponse<Resp> execute(final HttpRequest<Req> request) throws HttpServiceException;

}

package com.teltatec.provisioner.awssso.shade.com.teltatec.common.http;

/**
 * Client-neutral HTTP response, built by an {@link HttpResponseBuilder} once the body has been read
 * into a String. It has no setters.
 */
public class GenericHttpResponse {

	private final GenericHttpHeaders headers;
	private final GenericHttpBody body;
	private final Integer statusCode;

	/**
	 * A null body means the response had no entity. A null status code is allowed; the response
	 * parsers read it as -1.
	 */
	public GenericHttpResponse(GenericHttpHeaders headers, GenericHttpBody body, Integer statusCode) {
		this.headers = headers;
		this.body = body;
		this.statusCode = statusCode;
	}

	public GenericHttpHeaders getHeaders() {
		return headers;
	}

	public GenericHttpBody getBody() {
		return body;
	}

	public Integer getStatusCode() {
		return statusCode;
	}

	@Override
	public String toString() {
		return "GenericHttpResponse [statusCode=" + statusCode + ", headers=" + headers + ", body=" + body + "]";
	}

}

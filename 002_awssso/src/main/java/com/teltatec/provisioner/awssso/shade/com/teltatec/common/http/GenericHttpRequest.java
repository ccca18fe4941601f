package com.teltatec.provisioner.awssso.shade.com.teltatec.common.http;

/**
 * Client-neutral HTTP request, turned into a client-specific one by an {@link HttpRequestBuilder}.
 * It has no setters. The query parameters are never null: the constructors without them use an
 * empty set. Headers and body may be null.
 */
public class GenericHttpRequest {

	private final GenericHttpMethod method;
	private final String url;
	private final GenericHttpQueryParams parameters;
	private final GenericHttpHeaders headers;
	private final GenericHttpBody body;

	/**
	 * A null parameters argument is replaced by an empty {@link GenericHttpQueryParams}.
	 */
	public GenericHttpRequest(GenericHttpMethod method, String url, GenericHttpQueryParams parameters,
			GenericHttpHeaders headers, GenericHttpBody body) {
		this.method = method;
		this.url = url;
		this.parameters = parameters != null ? parameters : new GenericHttpQueryParams();
		this.headers = headers;
		this.body = body;
	}

	public GenericHttpRequest(GenericHttpMethod method, String url, GenericHttpHeaders headers) {
		this(method, url, null, headers, null);
	}

	public GenericHttpRequest(GenericHttpMethod method, String url, GenericHttpHeaders headers,
			GenericHttpBody body) {
		this(method, url, null, headers, body);
	}

	public GenericHttpRequest(GenericHttpMethod method, String url, GenericHttpQueryParams parameters,
			GenericHttpHeaders headers) {
		this(method, url, parameters, headers, null);
	}

	public GenericHttpMethod getMethod() {
		return method;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Never null.
	 */
	public GenericHttpQueryParams getParameters() {
		return parameters;
	}

	public GenericHttpHeaders getHeaders() {
		return headers;
	}

	public GenericHttpBody getBody() {
		return body;
	}

	/**
	 * This text is logged, so the headers print with the Authorization value masked (see
	 * {@link GenericHttpHeaders#toString()}).
	 */
	@Override
	public String toString() {
		return "GenericHttpRequest [method=" + method + ", url=" + url + ", parameters=" + parameters
				+ ", headers=" + headers + ", body=" + body + "]";
	}

}

package com.teltatec.provisioner.awssso.shade.com.teltatec.common.http;

/**
 * Checked failure of the HTTP layer: building the client-specific request, executing it, or
 * reading the response. CRUD clients catch it and wrap it in a crud ServiceException.
 */
public class HttpServiceException extends Exception {

	private static final long serialVersionUID = 2318829375218446711L;

	public HttpServiceException(String msg) {
		super(msg);
	}

	public HttpServiceException(String msg, Throwable cause) {
		super(msg, cause);
	}

}

/*
 * Wraps a response object of a concrete HTTP client type T.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.http;

public interface HttpResponse<T> {
	
	public T getResponse();

}

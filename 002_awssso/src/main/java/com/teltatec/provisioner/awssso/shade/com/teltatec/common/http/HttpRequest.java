/*
 * Wraps a request object of a concrete HTTP client type T.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.http;

public interface HttpRequest<T> {
	
	public T getRequest();

}

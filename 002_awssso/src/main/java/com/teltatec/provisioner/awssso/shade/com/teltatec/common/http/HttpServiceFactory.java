/*
 * Creates HttpService instances, such as the one AbstractCrudClient's constructor takes.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.http;

public interface HttpServiceFactory {

	public HttpService make();
	
}

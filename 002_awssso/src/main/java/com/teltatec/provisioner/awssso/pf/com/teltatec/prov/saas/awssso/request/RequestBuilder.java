/*
 * Common contract for turning request parameters into a Request object.
 */
package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.Request;

public interface RequestBuilder {
	Request build(RequestParameters requestParameters) ;
}

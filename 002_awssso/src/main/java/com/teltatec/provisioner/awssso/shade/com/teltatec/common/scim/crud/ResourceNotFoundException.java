package com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud;

import com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.ResourceException;

/**
 * The SCIM service answered 404 for the resource. As a ResourceException, callers that do not
 * catch it on its own treat it as any other resource failure.
 */
public class ResourceNotFoundException extends ResourceException {

	private static final long serialVersionUID = 7630219044187733515L;

	public ResourceNotFoundException(String msg) {
		super(msg);
	}

	public ResourceNotFoundException(String msg, boolean isRetryable) {
		super(msg, isRetryable);
	}
}

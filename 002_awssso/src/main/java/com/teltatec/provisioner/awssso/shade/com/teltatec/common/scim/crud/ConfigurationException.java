package com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud;

import com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.ServiceException;

/**
 * The connection configuration cannot be used: there is no bearer token and no complete Basic
 * username and password. It is raised while building a request, before any HTTP call. It is a
 * ServiceException, not a ResourceException, and it is never retryable.
 */
public class ConfigurationException extends ServiceException {

	private static final long serialVersionUID = -1843375569712390214L;

	public ConfigurationException(String msg) {
		super(msg);
	}
}

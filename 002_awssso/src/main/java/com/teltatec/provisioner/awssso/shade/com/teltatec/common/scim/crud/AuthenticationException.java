/*
 * A ServiceException subtype, named for authentication failures, whose constructors each pass
 * their message, cause and retry flag straight to the matching ServiceException constructor.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud;

import com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.ServiceException;

public class AuthenticationException extends ServiceException {

	private static final long serialVersionUID = 4707003254879118094L;

	public AuthenticationException() {
		super();
	}

	public AuthenticationException(String msg, Throwable cause) {
		super(msg, cause);
	}

	/**
	 * Sets only the retry flag, with no message or cause; what the flag changes is decided by
	 * ServiceException.
	 */
	public AuthenticationException(boolean isRetryable) {
		super(isRetryable);
	}

	public AuthenticationException(String msg, boolean isRetryable) {
		super(msg, isRetryable);
	}

	public AuthenticationException(String msg, Throwable cause, boolean isRetryable) {
		super(msg, cause, isRetryable);
	}

	public AuthenticationException(String msg) {
		super(msg);
	}

	public AuthenticationException(Throwable cause) {
		super(cause);
	}
}

package com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud;

/**
 * A failure tied to the resource sent or asked for (a bad request, a conflict, a body that cannot
 * be written or read). Each constructor only forwards its arguments to CrudException.
 */
public class ResourceException extends CrudException {

	private static final long serialVersionUID = 5384727035514260958L;

	public ResourceException() {
		super();
	}

	public ResourceException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public ResourceException(boolean isRetryable) {
		super(isRetryable);
	}

	public ResourceException(String msg, boolean isRetryable) {
		super(msg, isRetryable);
	}

	public ResourceException(String msg, Throwable cause, boolean isRetryable) {
		super(msg, cause, isRetryable);
	}

	public ResourceException(String msg) {
		super(msg);
	}

	public ResourceException(Throwable cause) {
		super(cause);
	}

}

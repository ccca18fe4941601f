package com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud;

/**
 * A failure of the service or of the transport to it (an HTTP failure, a 429 or a 500), not
 * tied to the resource sent. Each constructor only forwards its arguments to CrudException.
 */
public class ServiceException extends CrudException {

	private static final long serialVersionUID = -6061914873263548105L;

	public ServiceException() {
		super();
	}

	public ServiceException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public ServiceException(boolean isRetryable) {
		super(isRetryable);
	}

	public ServiceException(String msg, boolean isRetryable) {
		super(msg, isRetryable);
	}

	public ServiceException(String msg, Throwable cause, boolean isRetryable) {
		super(msg, cause, isRetryable);
	}

	public ServiceException(String msg) {
		super(msg);
	}

	public ServiceException(Throwable cause) {
		super(cause);
	}

}

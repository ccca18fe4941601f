/*
 * Base checked exception for CRUD failures that carries a retryable flag fixed at construction.
 * Only the constructors taking a boolean can set that flag, and every other constructor leaves it
 * false. A caller that checks isRetryable therefore treats an error as final unless the code
 * throwing it marked it retryable.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud;

public abstract class CrudException extends Exception {

	private static final long serialVersionUID = -3197020843755890410L;

	private final boolean isRetryable;

	public CrudException() {
		super();
		this.isRetryable = false;
	}

	public CrudException(String msg, Throwable cause) {
		super(msg, cause);
		this.isRetryable = false;
	}

	public CrudException(String msg, Throwable cause, boolean isRetryable) {
		super(msg, cause);
		this.isRetryable = isRetryable;
	}

	public CrudException(String msg, boolean isRetryable) {
		super(msg);
		this.isRetryable = isRetryable;
	}

	public CrudException(String msg) {
		super(msg);
		this.isRetryable = false;
	}

	public CrudException(Throwable cause) {
		super(cause);
		this.isRetryable = false;
	}

	public CrudException(boolean isRetryable) {
		super();
		this.isRetryable = isRetryable;
	}

	public boolean isRetryable() {
		return this.isRetryable;
	}

}

package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request;

import java.io.Serializable;

/**
 * The opaque state needed to pull the next request. It represents the current state of a request
 * but is used for the next pull, and is managed by the caller. The state inside may be null when
 * not in use, which is how a new PullState starts.
 */
public final class PullState implements Serializable {

	private static final long serialVersionUID = -4768708490741940069L;

	private String state;

	public PullState() {
	}

	/**
	 * @return the opaque state, or null when not in use
	 */
	public String getState() {
		return state;
	}

	public void setState(final String state) {
		this.state = state;
	}
}

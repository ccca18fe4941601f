package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata;

import java.io.Serializable;

/**
 * A named set of connection settings a provisioner accepts.
 */
public final class ConnectionProfile implements Serializable {

	private static final long serialVersionUID = -4538787875858702133L;

	/**
	 * The name of the profile.
	 */
	private String name;

	/**
	 * The settings of the profile; stored and returned as given.
	 */
	private ConnectionAttributes connectionAttributes;

	public ConnectionProfile() {
	}

	public String getName() {
		return name;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public ConnectionAttributes getConnectionAttributes() {
		return connectionAttributes;
	}

	public void setConnectionAttributes(final ConnectionAttributes connectionAttributes) {
		this.connectionAttributes = connectionAttributes;
	}
}

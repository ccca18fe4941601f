package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;

import java.io.Serializable;

/**
 * Base of every request handed to {@code IWorker.doWork}. It carries the connection fields; the
 * capability is fixed by each subclass, and {@code Worker} dispatches on it.
 */
public abstract class Request implements Serializable {

	private static final long serialVersionUID = 5201007281441337309L;

	/**
	 * Kept by reference, so later changes by the caller show through getConnectionFields; null
	 * stays null. Serialized as "connectionFields", the name the subclasses' JSON creators bind.
	 */
	private final ConnectionFields connectionFields;

	protected Request(final ConnectionFields connectionFields) {
		this.connectionFields = connectionFields;
	}

	/**
	 * Capability Type of concrete Request class. Subclasses keep it out of JSON.
	 * @return Capability Type
	 */
	public abstract CapabilityType getCapabilityType();

	/**
	 * Get Connection Fields
	 * @return the connection fields given to the constructor, not a copy
	 */
	public ConnectionFields getConnectionFields() {
		return connectionFields;
	}
}

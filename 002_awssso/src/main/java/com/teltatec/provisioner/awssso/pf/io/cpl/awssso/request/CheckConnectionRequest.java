/*
 * Carries connection fields for a connection check; its capability type is fixed as
 * CHECK_CONNECTION and kept out of JSON output by @JsonIgnore.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;

public final class CheckConnectionRequest extends Request {

	private static final long serialVersionUID = -9001031707462359428L;

	/**
	 * Starts with an empty ConnectionFields map.
	 */
	public CheckConnectionRequest(){
		super(new ConnectionFields());
	}
	public CheckConnectionRequest(ConnectionFields connectionFields){
		super(connectionFields);
	}
	@Override
	public @JsonIgnore CapabilityType getCapabilityType() {
		return CapabilityType.CHECK_CONNECTION;
	}
}

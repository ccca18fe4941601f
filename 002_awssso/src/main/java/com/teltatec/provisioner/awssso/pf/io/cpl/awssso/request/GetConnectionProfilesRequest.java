/*
 * Asks for connection profiles with a default, empty connection map and a settable base URL, and
 * reports GET_CONNECTION_PROFILES.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;

public final class GetConnectionProfilesRequest extends Request {

	private static final long serialVersionUID = 7061838253351636407L;

	/**
	 * Null until setBaseUrl runs; the single constructor leaves it unset.
	 */
	private String baseUrl;
	
	public GetConnectionProfilesRequest(){
		super(new ConnectionFields());
	}
	@Override
	public @JsonIgnore CapabilityType getCapabilityType() {
		return CapabilityType.GET_CONNECTION_PROFILES;
	}
	public String getBaseUrl() {
		return baseUrl;
	}
	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}	
}

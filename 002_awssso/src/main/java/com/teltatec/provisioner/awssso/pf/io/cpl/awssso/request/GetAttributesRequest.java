/*
 * Carries connection fields and an optional base URL for an attribute lookup, and reports
 * GET_ATTRIBUTES.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;

public final class GetAttributesRequest extends Request {

	/**
	 * Mutable and null until setBaseUrl is called; no constructor sets it.
	 */
	private String baseUrl;
	private static final long serialVersionUID = 3260622504614892846L;

	public GetAttributesRequest(){
		super(new ConnectionFields());
	}
	public GetAttributesRequest(final ConnectionFields connectionFields){
		super(connectionFields);
	}
	public String getBaseUrl() {
		return baseUrl;
	}
	/**
	 * There is no validation; any string or null is stored.
	 */
	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}
	@Override
	public @JsonIgnore CapabilityType getCapabilityType() {
		return CapabilityType.GET_ATTRIBUTES;
	}
}

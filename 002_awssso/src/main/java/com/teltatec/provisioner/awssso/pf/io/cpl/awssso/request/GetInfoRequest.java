/*
 * Carries only connection fields, starting as an empty map, and reports GET_INFO as its
 * capability; it holds nothing else.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;

public final class GetInfoRequest extends Request {

	private static final long serialVersionUID = 9012149752026479809L;
	public GetInfoRequest(){
		super(new ConnectionFields());
	}
	@Override
	public @JsonIgnore CapabilityType getCapabilityType() {
		return CapabilityType.GET_INFO;
	}
}

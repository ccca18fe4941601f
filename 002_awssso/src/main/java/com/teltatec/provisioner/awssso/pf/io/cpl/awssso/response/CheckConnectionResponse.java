/*
 * Response to a connection check; it carries only the state kept by Response, and its
 * CHECK_CONNECTION capability is left out of JSON by @JsonIgnore.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;

public final class CheckConnectionResponse extends Response
{
	private static final long serialVersionUID = 8509290286601498168L;

	@Override
	@JsonIgnore
	public CapabilityType getCapabilityType()
	{
		return CapabilityType.CHECK_CONNECTION;
	}
}

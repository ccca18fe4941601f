/*
 * Response for a failure; it is tied to no capability, so getCapabilityType returns null and
 * callers must handle that.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;

public final class ErrorResponse extends Response
{
	private static final long serialVersionUID = -7458757899084471607L;

	@Override
	@JsonIgnore
	public CapabilityType getCapabilityType()
	{
		return null;
	}
}

package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Used when Max allocated resources of a capability exceeds
 */
public final class ServiceMaxResourceException extends ServiceException {

	private static final long serialVersionUID = 897698767975588864L;

	private static final String MSG = "MaxResource of %s for Capability %s has been exceeded.";

	/**
	 * Constructor with all arguments necessary to create the exception
	 *
	 * @param maxResources maximum number of resources
	 * @param capabilityName name of the corresponding capability
	 * @param errorMessage the error message
	 */
	@JsonCreator
	public ServiceMaxResourceException(@JsonProperty("maxResources") int maxResources, @JsonProperty("capabilityName") String capabilityName, @JsonProperty("errorMessage") String errorMessage) {
		// MSG is formatted here, then passed as a value into ServiceException's pattern. Example:
		// (10, "Users", "") gives "... Provided error message: MaxResource of 10 for Capability
		// Users has been exceeded."
		super(buildErrorMsg(String.format(MSG, maxResources, capabilityName), errorMessage));
	}

}

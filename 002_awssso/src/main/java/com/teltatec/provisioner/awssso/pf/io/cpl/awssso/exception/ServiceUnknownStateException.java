package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Thrown when the provisioning plug-in was not able to determine whether a service has been
 * modified or not because the operation was not atomic and it failed for some reason or because a
 * call to the service failed with an unknown error like a timeout. The state of the service is
 * unknown.
 * 
 * This exception should be thrown only if the operation was not atomic and the service was not
 * partially modified.
 */
public class ServiceUnknownStateException extends ServiceException {

	private static final long serialVersionUID = -3500263709276368827L;

	private static final String MSG = "The state of the service is unknown.";

	/**
	 * Constructor with all arguments
	 * 
	 * @param errorMessage the error message
	 */
	@JsonCreator
	public ServiceUnknownStateException(@JsonProperty("errorMessage") String errorMessage) {
		// The message has no resource id, only this sentence plus any non-empty caller text. A
		// subclass of this class would not be matched by ServiceExceptions lookups for
		// ServiceUnknownStateException.class.
		super(buildErrorMsg(MSG, errorMessage));
	}

}

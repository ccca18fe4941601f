package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Used when the service is unavailable
 */
public final class ServiceUnavailableException extends ServiceException {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -7040629667293450130L;

	private static final String MSG = "Service is Unavailable.";

	/**
	 * Constructor with all arguments necessary to create the exception
	 * 
	 * @param errorMessage the error message
	 */
	@JsonCreator
	public ServiceUnavailableException(@JsonProperty("errorMessage") String errorMessage) {
		// Only this sentence follows "Provided error message:" when errorMessage is null or empty.
		// Otherwise the separator and the text follow it.
		super(buildErrorMsg(MSG, errorMessage));
	}
}

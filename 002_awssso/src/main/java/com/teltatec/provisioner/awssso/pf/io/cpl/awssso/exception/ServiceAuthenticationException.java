package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Used when credentials are missing or invalid.
 */
public final class ServiceAuthenticationException extends ServiceException {

	private static final long serialVersionUID = -6645399829171978605L;
	private static final String MSG = "Credentials are missing or invalid.";

	/**
	 * Constructor with all arguments necessary to create the exception
	 * 
	 * @param errorMessage the error message
	 */
	@JsonCreator
	public ServiceAuthenticationException(@JsonProperty("errorMessage") String errorMessage) {
		// A null or empty errorMessage leaves only the credentials sentence after "Provided error
		// message:".
		super(buildErrorMsg(MSG, errorMessage));
	}
}

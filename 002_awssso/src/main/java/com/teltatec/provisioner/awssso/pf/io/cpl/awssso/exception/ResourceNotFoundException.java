package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Resource;

/**
 * This exception allows to throw an error when a particular request could not find the
 * resource requested in the remote system.
 */

public final class ResourceNotFoundException extends ResourceException {


	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -4660058851863314473L;
	/**
	 * Prefixed to the caller's text. With a null or empty error message, only this sentence
	 * appears after "Provided error message:".
	 */
	private static final String MSG = "The resource could not be found.";

	/**
	 * Constructor with all arguments precisely described
	 *
	 * @param resource the resource for which the exception was thrown
	 * @param errorMessage the error message
	 */
	@JsonCreator
	public ResourceNotFoundException(@JsonProperty("resource") Resource resource, @JsonProperty("errorMessage") String errorMessage) {
		super(resource, buildErrorMsg(MSG, errorMessage));
	}

	/**
	 * Builds the same message but puts identifier in the id brackets, ignoring the resource's own
	 * id. Jackson does not use this constructor.
	 */
	public ResourceNotFoundException(Resource resource, String errorMessage, String identifier) {
		super(resource, buildErrorMsg(MSG, errorMessage), identifier);
	}
}

package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Resource;

/**
 * Thrown when the provisioning plug-in was not able to determine whether a resource has been
 * modified or not because the operation was not atomic and it failed for some reason. The state of
 * the resource is unknown.
 * 
 * This exception should be thrown only if the operation was not atomic and the resource was not
 * partially modified.
 */
public class ResourceUnknownStateException extends ResourceException {

	private static final long serialVersionUID = -2273910174577784497L;

	private static final String MSG = "The state of the resource is unknown.";

	/**
	 * Constructor with all arguments
	 *
	 * @param resource the resource for which the exception was thrown
	 * @param errorMessage the error message
	 */
	@JsonCreator
	public ResourceUnknownStateException(@JsonProperty("resource") Resource resource, @JsonProperty("errorMessage") String errorMessage) {
		// A resource without an id shows "not_available" in the brackets rather than failing.
		super(resource, buildErrorMsg(MSG, errorMessage));
	}

	/**
	 * The identifier is formatted as given, without the "not_available" fallback of the
	 * two-argument constructor.
	 */
	public ResourceUnknownStateException(Resource resource, String errorMessage, String identifier) {
		super(resource, buildErrorMsg(MSG, errorMessage), identifier);
	}

}

package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Resource;

/**
 * Thrown when a resource could not be modified but its previous state was preserved, so that
 * rolling back the modification is unnecessary.
 * 
 * This exception should be thrown only if the operation was not atomic and the resource was not
 * modified because the requested modification could not be applied.
 */
public class ResourceNotModifiedException extends ResourceException {

	private static final long serialVersionUID = -8621753475424042274L;

	private static final String MSG = "The resource could not be modified.";

	/**
	 * Constructor with all arguments
	 *
	 * @param resource the resource for which the exception was thrown
	 * @param errorMsg the error message
	 */
	@JsonCreator
	public ResourceNotModifiedException(@JsonProperty("resource") Resource resource, @JsonProperty("errorMessage") String errorMsg) {
		// A null or empty errorMsg leaves only this class sentence as the error text.
		super(resource, buildErrorMsg(MSG, errorMsg));
	}

	/**
	 * The identifier replaces the resource id inside the brackets, and the resource is still
	 * stored for getResource.
	 */
	public ResourceNotModifiedException(Resource resource, String errorMsg, String identifier) {
		super(resource, buildErrorMsg(MSG, errorMsg), identifier);
	}

}

package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Resource;

/**
 * Used when a resource already exists with the same identifier. For Example: Account already exists
 */

public final class ResourceCollisionException extends ResourceException {


	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -8621753475424042274L;
	/**
	 * Example final message: "Action on resource id [u1] failed. Provided error message: The
	 * resource already exists. [prov_exception_msg] duplicate".
	 */
	private static final String MSG = "The resource already exists.";

	/**
	 * Constructor with all arguments precisely described
	 *
	 * @param resource the resource for which the exception was thrown 
	 * @param errorMessage the error message
	 */
	@JsonCreator
	public ResourceCollisionException(@JsonProperty("resource") Resource resource, @JsonProperty("errorMessage") String errorMessage) {
		super(resource, buildErrorMsg(MSG, errorMessage));
	}

	/**
	 * This is not a Jackson creator. The identifier replaces the resource id in the message, and
	 * the resource is still kept for getResource.
	 */
	public ResourceCollisionException(Resource resource, String errorMessage, String identifier) {
		super(resource, buildErrorMsg(MSG, errorMessage), identifier);
	}
}

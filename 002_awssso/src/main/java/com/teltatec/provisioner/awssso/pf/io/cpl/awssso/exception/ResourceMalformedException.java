package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Resource;

/**
 * The resource sent to the provisioner is malformed
 */
public final class ResourceMalformedException extends ResourceException {


	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 7504734003418424879L;
	/**
	 * Becomes the error-text part of ResourceException's message. The separator and the caller's
	 * text follow it only when that text is non-empty.
	 */
	private static final String MSG = "The resource is malformed.";

	/**
	 * Constructor with all arguments precisely described
	 *
	 * @param resource the resource for which the exception was thrown
	 * @param errorMessage the error message
	 */
	@JsonCreator
	public ResourceMalformedException(@JsonProperty("resource") Resource resource, @JsonProperty("errorMessage") String errorMessage) {
		super(resource, buildErrorMsg(MSG, errorMessage));
	}

	/**
	 * The identifier goes into the brackets of the message instead of the resource's id, which
	 * suits callers without a usable resource id.
	 */
	public ResourceMalformedException(Resource resource, String errorMessage, String identifier) {
		super(resource, buildErrorMsg(MSG, errorMessage), identifier);
	}
}

package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Resource;

/**
 * Thrown when a resource could be partially modified but a full rollback of the modification was
 * not performed so that part of the modification was retained and part of it was not.
 * 
 * This exception should be thrown only if the operation was not atomic. Since the rollback was not
 * complete, this should only happen when it was not possible to correct the modification manually
 * or in an automated fashion.
 */
public class ResourcePartiallyModifiedException extends ResourceException {

	private static final long serialVersionUID = -48430851610517810L;

	/**
	 * Example: with resource id "g7" and "rollback failed", getMessage gives "Action on resource
	 * id [g7] failed. Provided error message: The resource could only be partially modified.
	 * [prov_exception_msg] rollback failed".
	 */
	private static final String MSG = "The resource could only be partially modified.";

	/**
	 * Constructor with all arguments
	 *
	 * @param resource the resource for which the exception was thrown
	 * @param errorMessage the error message
	 */
	@JsonCreator
	public ResourcePartiallyModifiedException(@JsonProperty("resource") Resource resource, @JsonProperty("errorMessage") String errorMessage) {
		super(resource, buildErrorMsg(MSG, errorMessage));
	}

	/**
	 * Use this when the bracketed id should differ from the resource's id. A null identifier
	 * prints as "null".
	 */
	public ResourcePartiallyModifiedException(Resource resource, String errorMessage, String identifier) {
		super(resource, buildErrorMsg(MSG, errorMessage), identifier);
	}

}

package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Resource;

/**
 * Superclass of all exception on the resource level from the provisioner. 
 */
public class ResourceException extends ProvisionerException {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -6554628542581702901L;
	private static final String NULL_RESOURCE_MSG = "not_available";
	/**
	 * The first %s gets the resource id or identifier, and the second gets the error text. A null
	 * error text appears as "null".
	 */
	private static final String DEFAULT_MSG = "Action on resource id [%s] failed. Provided error message: %s";
	private final Resource resource;

	/**
	 * Constructor with all arguments necessary to create the exception
	 *
	 * @param resource the resource for which the exception was thrown
	 * @param errorMessage the error message
	 */
	@JsonCreator
	public ResourceException(@JsonProperty("resource") Resource resource, @JsonProperty("errorMessage") String errorMessage) {
		// The id is read only when the resource, its unique id and the id string are all present
		// and non-empty. Otherwise "not_available" is shown.
		super(DEFAULT_MSG, resourceNotPopulated(resource) ? NULL_RESOURCE_MSG : resource.getResourceUniqueId().getId(), errorMessage);
		this.resource = resource;
	}

	/**
	 * Constructor with all arguments necessary to create the exception
	 *
	 * @param resource the resource for which the exception was thrown
	 * @param errorMessage the error message
	 * @param identifier custom identifier to build error message
	 */
	public ResourceException(Resource resource, String errorMessage, String identifier) {
		// The identifier is used as given, even if null or empty. The resource is not consulted
		// for the message.
		super(DEFAULT_MSG, identifier, errorMessage);
		this.resource = resource;
	}

	/**
	 * @return the resource for which this exception was thrown.
	 */
	public Resource getResource() {
		return resource;
	}

	private static boolean resourceNotPopulated(Resource resource) {
		// The checks run left to right, so each getter is called only after the one before it
		// returned non-null.
		return resource == null || resource.getResourceUniqueId() == null || resource.getResourceUniqueId().getId() == null || resource.getResourceUniqueId().getId().isEmpty();
	}

}

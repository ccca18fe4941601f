package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Superclass of all Exceptions on the Service Level from Provisioner. 
 */
public class ServiceException extends ProvisionerException {

	private static final long serialVersionUID = 5516082444719535405L;

	/**
	 * Constructor with all arguments necessary to create the exception
	 * 
	 * @param errorMessage the error message
	 */
	@JsonCreator
	public ServiceException(@JsonProperty("errorMessage") String errorMessage) {
		// errorMessage fills the single %s as a value, so a '%' in it is printed literally and
		// null prints "null".
		super("Exception failed due to Service Level Error. Provided error message: %s", errorMessage);
	}
}

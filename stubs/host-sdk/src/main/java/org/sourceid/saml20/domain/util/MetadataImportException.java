// Stands in for the provisioning host.
package org.sourceid.saml20.domain.util;

/**
 * Reports that a metadata document could not be turned into connections.
 */
public class MetadataImportException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * @param message what went wrong
	 */
	public MetadataImportException(String message) {
		super(message);
	}

	/**
	 * @param message what went wrong
	 * @param cause the underlying error
	 */
	public MetadataImportException(String message, Throwable cause) {
		super(message, cause);
	}
}

package com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud;

/**
 * An enumerated type representing the various keys found in a SCIM connection
 * form.
 */
public enum CredentialKey {

	/**
	 * In the group request builder, ENDPOINT falls back to /Groups when absent, and a non-empty
	 * BEARER_TOKEN takes precedence over USERNAME and PASSWORD.
	 */
	BASE_URL, ENDPOINT, BEARER_TOKEN, USERNAME, PASSWORD
}

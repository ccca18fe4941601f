// Stands in for the provisioning host.
package com.teltatec.provisioner.sdk;

/**
 * Reports a failed plug-in operation to the host.
 */
public class SaasPluginException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * @param message what went wrong
	 */
	public SaasPluginException(String message) {
		super(message);
	}
}

// Stands in for the provisioning host.
package org.sourceid.util.license;

/**
 * Answers which licensed features are available.
 */
public final class LicenseManager {

	private LicenseManager() {
	}

	/**
	 * @return always false: this stand-in licenses no SaaS provisioning
	 */
	public static boolean isSaasProvisioningEnabled() {
		return false;
	}
}

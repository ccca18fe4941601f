// Stands in for the provisioning host.
package com.teltatec.provisioner.domain.mgmt;

/**
 * Gives access to the host's provisioning settings.
 */
public final class ProvisionerManager {

	private static final ProvisionerGlobalSettings GLOBAL_SETTINGS = new ProvisionerGlobalSettings(false);

	private ProvisionerManager() {
	}

	/**
	 * @return the global provisioning settings; in this stand-in provisioning is not enabled in the GUI
	 */
	public static ProvisionerGlobalSettings getProvisionerGlobalSettings() {
		return GLOBAL_SETTINGS;
	}
}

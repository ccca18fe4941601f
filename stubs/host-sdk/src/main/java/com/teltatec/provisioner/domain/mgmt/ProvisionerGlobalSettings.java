// Stands in for the provisioning host.
package com.teltatec.provisioner.domain.mgmt;

/**
 * The host's provisioning settings that apply to all connections.
 */
public class ProvisionerGlobalSettings {

	private final boolean enabledInGui;

	/**
	 * @param enabledInGui whether provisioning is enabled in the administrative console
	 */
	public ProvisionerGlobalSettings(boolean enabledInGui) {
		this.enabledInGui = enabledInGui;
	}

	/**
	 * @return whether provisioning is enabled in the administrative console
	 */
	public boolean isEnabledInGui() {
		return enabledInGui;
	}
}

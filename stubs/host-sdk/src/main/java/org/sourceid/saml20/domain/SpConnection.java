// Stands in for the provisioning host.
package org.sourceid.saml20.domain;

import com.teltatec.provisioner.domain.mgmt.ProvisionerConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A connection to a service provider: besides the common details, its organization, enabled
 * profiles, incoming bindings and the module configurations attached to it.
 */
public class SpConnection extends ConnectionBase {

	private Organization organization;
	private EnabledProfiles enabledProfiles;
	private final IncomingBindings incomingBindings = new IncomingBindings();
	private final List<ProvisionerConfig> connectionModuleConfigurations = new ArrayList<ProvisionerConfig>();

	/**
	 * @return the partner's organization, or null
	 */
	public Organization getOrganization() {
		return organization;
	}

	/**
	 * @param organization the partner's organization, or null for none
	 */
	public void setOrganization(Organization organization) {
		this.organization = organization;
	}

	/**
	 * @return the enabled profiles, or null when not set
	 */
	public EnabledProfiles getEnabledProfiles() {
		return enabledProfiles;
	}

	/**
	 * @param enabledProfiles the enabled profiles
	 */
	public void setEnabledProfiles(EnabledProfiles enabledProfiles) {
		this.enabledProfiles = enabledProfiles;
	}

	/**
	 * @return the connection's own incoming-bindings object (never null); changes to it apply to the connection
	 */
	public IncomingBindings getIncomingBindings() {
		return incomingBindings;
	}

	/**
	 * @param config a module configuration to attach to the connection
	 */
	public void addConnectionModuleConfiguration(ProvisionerConfig config) {
		connectionModuleConfigurations.add(config);
	}

	/**
	 * @return the attached module configurations in the order added (read-only)
	 */
	public List<ProvisionerConfig> getConnectionModuleConfigurations() {
		return Collections.unmodifiableList(connectionModuleConfigurations);
	}
}

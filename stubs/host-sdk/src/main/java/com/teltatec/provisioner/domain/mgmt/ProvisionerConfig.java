// Stands in for the provisioning host.
package com.teltatec.provisioner.domain.mgmt;

/**
 * The provisioning settings attached to a connection, keyed by the connection's entity id.
 */
public class ProvisionerConfig {

	private final String entityId;

	/**
	 * @param entityId the entity id of the connection this config belongs to
	 */
	public ProvisionerConfig(String entityId) {
		this.entityId = entityId;
	}

	/**
	 * @return the entity id of the connection this config belongs to
	 */
	public String getEntityId() {
		return entityId;
	}
}

// Stands in for the provisioning host.
package org.sourceid.saml20.domain;

import java.net.URL;

/**
 * A federation connection with a partner: its entity id, name and base URL.
 */
public class ConnectionBase {

	private String entityId;
	private String name;
	private URL baseUrl;

	/**
	 * @return the partner's entity id
	 */
	public String getEntityId() {
		return entityId;
	}

	/**
	 * @param entityId the partner's entity id
	 */
	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	/**
	 * @return the connection name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the connection name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the partner's base URL (scheme, host and port)
	 */
	public URL getBaseUrl() {
		return baseUrl;
	}

	/**
	 * @param baseUrl the partner's base URL (scheme, host and port)
	 */
	public void setBaseUrl(URL baseUrl) {
		this.baseUrl = baseUrl;
	}
}

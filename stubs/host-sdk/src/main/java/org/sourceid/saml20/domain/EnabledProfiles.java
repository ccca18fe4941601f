// Stands in for the provisioning host.
package org.sourceid.saml20.domain;

/**
 * Which single sign-on and single logout profiles a connection allows, by the side that starts
 * them. All are off until set.
 */
public class EnabledProfiles {

	private boolean idpInitiatedSSOEnabled;
	private boolean idpInitiatedSLOEnabled;
	private boolean spInitiatedSSOEnabled;
	private boolean spInitiatedSLOEnabled;

	/**
	 * @return whether single sign-on started by the identity provider is allowed
	 */
	public boolean isIdpInitiatedSSOEnabled() {
		return idpInitiatedSSOEnabled;
	}

	/**
	 * @param idpInitiatedSSOEnabled whether single sign-on started by the identity provider is allowed
	 */
	public void setIdpInitiatedSSOEnabled(boolean idpInitiatedSSOEnabled) {
		this.idpInitiatedSSOEnabled = idpInitiatedSSOEnabled;
	}

	/**
	 * @return whether single logout started by the identity provider is allowed
	 */
	public boolean isIdpInitiatedSLOEnabled() {
		return idpInitiatedSLOEnabled;
	}

	/**
	 * @param idpInitiatedSLOEnabled whether single logout started by the identity provider is allowed
	 */
	public void setIdpInitiatedSLOEnabled(boolean idpInitiatedSLOEnabled) {
		this.idpInitiatedSLOEnabled = idpInitiatedSLOEnabled;
	}

	/**
	 * @return whether single sign-on started by the service provider is allowed
	 */
	public boolean isSpInitiatedSSOEnabled() {
		return spInitiatedSSOEnabled;
	}

	/**
	 * @param spInitiatedSSOEnabled whether single sign-on started by the service provider is allowed
	 */
	public void setSpInitiatedSSOEnabled(boolean spInitiatedSSOEnabled) {
		this.spInitiatedSSOEnabled = spInitiatedSSOEnabled;
	}

	/**
	 * @return whether single logout started by the service provider is allowed
	 */
	public boolean isSpInitiatedSLOEnabled() {
		return spInitiatedSLOEnabled;
	}

	/**
	 * @param spInitiatedSLOEnabled whether single logout started by the service provider is allowed
	 */
	public void setSpInitiatedSLOEnabled(boolean spInitiatedSLOEnabled) {
		this.spInitiatedSLOEnabled = spInitiatedSLOEnabled;
	}
}

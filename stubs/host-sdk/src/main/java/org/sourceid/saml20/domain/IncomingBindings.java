// Stands in for the provisioning host.
package org.sourceid.saml20.domain;

/**
 * The SAML bindings over which a connection accepts incoming messages. All are off until set.
 */
public class IncomingBindings {

	private boolean artifactBinding;
	private boolean postBinding;
	private boolean redirectBinding;
	private boolean soapBinding;

	/**
	 * @return whether the Artifact binding is accepted
	 */
	public boolean isArtifactBinding() {
		return artifactBinding;
	}

	/**
	 * @param artifactBinding whether the Artifact binding is accepted
	 */
	public void setArtifactBinding(boolean artifactBinding) {
		this.artifactBinding = artifactBinding;
	}

	/**
	 * @return whether the POST binding is accepted
	 */
	public boolean isPostBinding() {
		return postBinding;
	}

	/**
	 * @param postBinding whether the POST binding is accepted
	 */
	public void setPostBinding(boolean postBinding) {
		this.postBinding = postBinding;
	}

	/**
	 * @return whether the Redirect binding is accepted
	 */
	public boolean isRedirectBinding() {
		return redirectBinding;
	}

	/**
	 * @param redirectBinding whether the Redirect binding is accepted
	 */
	public void setRedirectBinding(boolean redirectBinding) {
		this.redirectBinding = redirectBinding;
	}

	/**
	 * @return whether the SOAP binding is accepted
	 */
	public boolean isSoapBinding() {
		return soapBinding;
	}

	/**
	 * @param soapBinding whether the SOAP binding is accepted
	 */
	public void setSoapBinding(boolean soapBinding) {
		this.soapBinding = soapBinding;
	}
}

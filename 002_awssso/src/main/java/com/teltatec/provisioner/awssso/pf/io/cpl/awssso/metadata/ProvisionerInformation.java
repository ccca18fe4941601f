package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata;

import java.io.Serializable;

/**
 * What GET_INFO answers about a provisioner. Every property starts as null.
 */
public final class ProvisionerInformation implements Serializable {

	private static final long serialVersionUID = 294420601097316338L;

	/**
	 * The name that identifies the provisioner.
	 */
	private String key;

	/**
	 * The name under which the provisioner is displayed.
	 */
	private String displayName;

	/**
	 * The version of the provisioner.
	 */
	private String version;

	/**
	 * The URL of the provisioner's image.
	 */
	private String imageUrl;

	/**
	 * Whether the provisioner is an identity provider.
	 */
	private Boolean identityProvider;

	/**
	 * Whether a base URL must be given to connect.
	 */
	private Boolean baseURLRequired;

	/**
	 * Whether connection information must be given to connect.
	 */
	private Boolean connectionInformationRequired;

	public ProvisionerInformation() {
	}

	public String getKey() {
		return key;
	}

	public void setKey(final String key) {
		this.key = key;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(final String displayName) {
		this.displayName = displayName;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(final String version) {
		this.version = version;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(final String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public Boolean isIdentityProvider() {
		return identityProvider;
	}

	public void setIdentityProvider(final Boolean identityProvider) {
		this.identityProvider = identityProvider;
	}

	public Boolean isBaseURLRequired() {
		return baseURLRequired;
	}

	public void setBaseURLRequired(final Boolean baseURLRequired) {
		this.baseURLRequired = baseURLRequired;
	}

	public Boolean isConnectionInformationRequired() {
		return connectionInformationRequired;
	}

	public void setConnectionInformationRequired(final Boolean connectionInformationRequired) {
		this.connectionInformationRequired = connectionInformationRequired;
	}
}

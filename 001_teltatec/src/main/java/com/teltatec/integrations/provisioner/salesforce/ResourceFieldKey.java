package com.teltatec.integrations.provisioner.salesforce;

/**
 * Keys of Salesforce user attributes in the attribute metadata.
 */
public enum ResourceFieldKey {

	//@formatter:off
	LANGUAGE_LOCALE_KEY("LanguageLocaleKey"),
	EMAIL_ENCODING_KEY("EmailEncodingKey"),
	LOCALE_SID_KEY("LocaleSidKey"),
	TIMEZONE_SID_KEY("TimeZoneSidKey"),
	IS_ACTIVE("IsActive"),
	ID("Id"),
	/**
	 * Not a field of the Salesforce User object; the provisioner's own key.
	 */
	FROZEN("Frozen"),
	USER_ROLE_ID("UserRoleId"),
	/**
	 * Not a field of the Salesforce User object; the provisioner's own key.
	 */
	PERMISSION_SETS("PermissionSets"),
	PROFILE_ID("ProfileId");
	//@formatter:on

	private final String label;

	ResourceFieldKey(String label) {
		this.label = label;
	}

	/**
	 * Returns the attribute key, not a display text.
	 */
	public String getLabel() {
		return label;
	}
}

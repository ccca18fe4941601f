package com.teltatec.integrations.provisioner.salesforce;

/**
 * Salesforce provisioning option fields of the connection. Each key is the key of the matching
 * connection attribute in the connection profile.
 */
public enum ConnectionFieldKey {

	//@formatter:off
	CREATE_NEW_USERS("CREATE_NEW_USERS", "User Create"),
	UPDATE_NEW_USERS("UPDATE_NEW_USERS", "User Update"),
	DISABLE_USERS("DISABLE_USERS", "User Disable"),
	FREEZE_USER_FLAG("FREEZE_USER_FLAG", "Freeze Users Instead of Disabling"),
	PROVISION_DISABLED_USERS("PROVISION_DISABLED_USERS", "Provision Disabled Users");
	//@formatter:on

	private final String key;
	private final String display;

	ConnectionFieldKey(String key, String display) {
		this.key = key;
		this.display = display;
	}

	public String getKey() {
		return key;
	}

	public String getDisplay() {
		return display;
	}
}

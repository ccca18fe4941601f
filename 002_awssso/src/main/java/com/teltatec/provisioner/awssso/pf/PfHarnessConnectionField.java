/*
 * Defines the connection settings that the plugin reads from its configured fields. Each constant
 * pairs the key used to look up the connection field map with a display label. REMOVE_ACTION also
 * lists its allowed choices, and ProvisionerSDKPlugin compares its value against the two constants
 * below, ignoring case.
 */
package com.teltatec.provisioner.awssso.pf;

/**
 * Provisioner AWS SSO Connection fields used by the CPL PF Harness Plugin.
 *
 */
public enum PfHarnessConnectionField {

	//@formatter:off
	CREATE_USERS("CREATE_USERS", "User Create"),
	UPDATE_USERS("UPDATE_USERS", "User Update"),
	REMOVE_USERS("REMOVE_USERS", "User Disable / Delete"),
	PROVISION_DISABLED_USERS("PROVISION_DISABLED_USERS", "Provision Disabled Users"),
	REMOVE_ACTION("REMOVE_ACTION", "Remove User Action", new String[] { "Disable", "Delete" });
	//@formatter:on

	public static final String REMOVE_ACTION_DISABLE = "Disable";
	public static final String REMOVE_ACTION_DELETE = "Delete";

	private String key;
	private String display;
	private String[] picklistValues;

	PfHarnessConnectionField(String key, String display) {
		this.key = key;
		this.display = display;
		// Single-value fields get an empty picklist rather than null, so callers can iterate it
		// without a null check.
		this.picklistValues = new String[0];
	}

	PfHarnessConnectionField(String key, String display, String[] picklistValues) {
		this(key, display);
		this.picklistValues = picklistValues;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getDisplay() {
		return display;
	}

	public void setDisplay(String display) {
		this.display = display;
	}

	public String[] getPicklistValues() {
		return picklistValues;
	}

	public void setPicklistValues(String[] picklistValues) {
		this.picklistValues = picklistValues;
	}
}

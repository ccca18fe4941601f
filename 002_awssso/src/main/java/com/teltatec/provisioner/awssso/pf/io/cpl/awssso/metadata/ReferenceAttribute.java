package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata;

/**
 * The canonical attributes a provisioner attribute can map to. Only the key of a constant is
 * stored (in {@link BaseAttribute#getReferenceAttribute()}); keys are camelCase in SCIM style, and
 * attributes of the work entry of a multi-valued SCIM attribute take the prefix "work".
 */
public enum ReferenceAttribute {

	ID("id"),
	ACTIVE("active"),
	USERNAME("userName"),
	WORK_EMAIL("workEmail"),
	GIVEN_NAME("givenName"),
	FAMILY_NAME("familyName"),
	DISPLAY_NAME("displayName"),
	NICKNAME("nickName"),
	EXTERNAL_ID("externalId"),
	USER_TYPE("userType"),
	MIDDLE_NAME("middleName"),
	NAME_PREFIX("honorificPrefix"),
	NAME_SUFFIX("honorificSuffix"),
	/** The formatted full name, kept apart from the formatted address. */
	FORMATTED_NAME("formattedName"),
	WORK_PHONE("workPhone"),
	TITLE("title"),
	TIMEZONE("timezone"),
	LANGUAGE("preferredLanguage"),
	LOCALE("locale"),
	DEPARTMENT("department"),
	ORGANIZATION("organization"),
	EMPLOYEE_NUMBER("employeeNumber"),
	COST_CENTER("costCenter"),
	DIVISION("division"),
	WORK_COUNTRY("workCountry"),
	WORK_FORMATTED_ADDRESS("workFormattedAddress"),
	/** SCIM calls the city "locality". */
	WORK_CITY("workLocality"),
	WORK_POSTAL_CODE("workPostalCode"),
	WORK_REGION("workRegion"),
	WORK_STREET_ADDRESS("workStreetAddress");

	private final String key;

	ReferenceAttribute(final String key) {
		this.key = key;
	}

	/**
	 * @return the key stored in an attribute's reference list, for example "active" for ACTIVE
	 */
	public String getKey() {
		return key;
	}
}

/*
 * Defines each user attribute as one enum constant. Each is built from 28 positional constructor
 * arguments that fill final fields, which the AwsSsoMetadata getters return unchanged. Callers
 * read these values to decide which attributes may be written on create or update, which are
 * required on create, how many values each accepts and which ReferenceAttribute each maps to. Two
 * constants can identify a user: ID, exposed as PRIMARY_ID, and USER_NAME, exposed as
 * SECONDARY_ID. All values are fixed once the class loads.
 */
package com.teltatec.provisioner.awssso;

import com.teltatec.provisioner.awssso.metadata.AwsSsoMetadata;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.AttributeType;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ReferenceAttribute;

public enum UserAttribute implements AwsSsoMetadata
{
    // @formatter:off
	ID(AttributeType.STRING, "id", new ReferenceAttribute[] {ReferenceAttribute.ID}, true, false, false, true, false, true, new String[] {}, false, "id", false, false, null, null, false, 1, 1, false, null, 0, 0, 0, 0, true, 0, 0),
	/**
	 * A BOOLEAN flag, defaulted on create. It is the only user attribute with a non-null default:
	 * the literal false, boxed to Boolean.FALSE for the Object parameter. It takes at most one
	 * value, none is required, and it is not case-sensitive.
	 */
	ACTIVE(AttributeType.BOOLEAN, "active", new ReferenceAttribute[] {ReferenceAttribute.ACTIVE}, false, true, true, true, false, false, new String[] {}, false, "active", false, false, null, null, false, 1, 0, false, false, 0, 0, 0, 0, false, 0, 0),
	/**
	 * Unique, distinguishing and required on create with exactly one value (min 1), but not
	 * required on update, so an update may leave it out. This is SECONDARY_ID.
	 */
	USER_NAME(AttributeType.STRING, "userName", new ReferenceAttribute[] {ReferenceAttribute.USERNAME}, 		true, true, true, false, false, true, new String[] {}, false, "userName", false, true, null, null, false, 1, 1, false, null, 0, 0, 0, 0, true, 0, 0),
	/**
	 * Required on create with minNumberOfValues 1, yet neither unique nor distinguishing, so this
	 * metadata lets two users share the same value.
	 */
	EMAIL_WORK(AttributeType.STRING, "workEmail", new ReferenceAttribute[] {ReferenceAttribute.WORK_EMAIL}, false, true, true, false, false, false, new String[] {}, false, "workEmail", false, true, null, null, false, 1, 1, false, null, 0, 0, 0, 0, true, 0, 0),
	/**
	 * Its empty ReferenceAttribute array means it maps to no reference attribute. Like ACTIVE it
	 * is a BOOLEAN that is not case-sensitive, and it is optional on both create and update.
	 */
	EMAIL_WORK_PRIMARY(AttributeType.BOOLEAN, "workEmailPrimary", new ReferenceAttribute[] {}, false, true, true, false, false, false, new String[] {}, false, "workEmailPrimary", false, false, null, null, false, 1, 0, false, null, 0, 0, 0, 0, false, 0, 0),
	/**
	 * Given and family names are both required on create, with one value each (min 1).
	 */
	GIVEN_NAME(AttributeType.STRING, "givenName", new ReferenceAttribute[] {ReferenceAttribute.GIVEN_NAME}, false, true, true, false, false, false, new String[] {}, false, "givenName", false, true, null, null, false, 1, 1, false, null, 0, 0, 0, 0, true, 0, 0),
	FAMILY_NAME(AttributeType.STRING, "familyName", new ReferenceAttribute[] {ReferenceAttribute.FAMILY_NAME}, false, true, true, false, false, false, new String[] {}, false, "familyName", false, true, null, null, false, 1, 1, false, null, 0, 0, 0, 0, true, 0, 0),
	/**
	 * Marked required on create but with minNumberOfValues 0, whereas the other create-required
	 * user attributes all have 1. Unlike the group DISPLAY_NAME, it is neither unique nor
	 * distinguishing.
	 */
	DISPLAY_NAME(AttributeType.STRING, "displayName", new ReferenceAttribute[] {ReferenceAttribute.DISPLAY_NAME}, false, true, true, false, false, false, new String[] {}, false, "displayName", false, true, null, null, false, 1, 0, false, null, 0, 0, 0, 0, true, 0, 0),
	/**
	 * Createable but not updateable, which makes it the only such attribute. ID is neither
	 * createable nor updateable, so a nickname can only be written when the user is created.
	 */
	NICK_NAME(AttributeType.STRING, "nickName", new ReferenceAttribute[] {ReferenceAttribute.NICKNAME}, 		false, true, false, false, false, false, new String[] {}, false, "nickName", false, false, null, null, false, 1, 0, false, null, 0, 0, 0, 0, true, 0, 0),
	/**
	 * This entry and every one after it share one profile: a case-sensitive STRING that is
	 * createable and updateable, optional on create and update, with at most one value, at least
	 * zero, and no default.
	 */
	EXTERNAL_ID(AttributeType.STRING, "externalId", new ReferenceAttribute[] {ReferenceAttribute.EXTERNAL_ID}, false, true, true, false, false, false, new String[] {}, false, "externalId", false, false, null, null, false, 1, 0, false, null, 0, 0, 0, 0, true, 0, 0),
	USER_TYPE(AttributeType.STRING, "userType", new ReferenceAttribute[] {ReferenceAttribute.USER_TYPE}, 	false, true, true, false, false, false, new String[] {}, false, "userType", false, false, null, null, false, 1, 0, false, null, 0, 0, 0, 0, true, 0, 0),
	NAME_MIDDLE(AttributeType.STRING, "middleName", new ReferenceAttribute[] {ReferenceAttribute.MIDDLE_NAME}, false, true, true, false, false, false, new String[] {}, false, "middleName", false, false, null, null, false, 1, 0, false, null, 0, 0, 0, 0, true, 0, 0),
	PREFIX_NAME(AttributeType.STRING, "prefixName", new ReferenceAttribute[] {ReferenceAttribute.NAME_PREFIX}, false, true, true, false, false, false, new String[] {}, false, "prefixName", false, false, null, null, false, 1, 0, false, null, 0, 0, 0, 0, true, 0, 0),
	SUFFIX_NAME(AttributeType.STRING, "suffixName", new ReferenceAttribute[] {ReferenceAttribute.NAME_SUFFIX}, false, true, true, false, false, false, new String[] {}, false, "suffixName", false, false, null, null, false, 1, 0, false, null, 0, 0, 0, 0, true, 0, 0),
	FORMATTED_NAME(AttributeType.STRING, "formattedName", new ReferenceAttribute[] {ReferenceAttribute.FORMATTED_NAME}, false, true, true, false, false, false, new String[] {}, false, "formattedName", false, false, null, null, false, 1, 0, false, null, 0, 0, 0, 0, true, 0, 0),
	PHONE_NUMBER_WORK(AttributeType.STRING, "workPhone", new ReferenceAttribute[] {ReferenceAttribute.WORK_PHONE}, false, true, true, false, false, false, new String[] {}, false, "workPhone", false, false, null, null, false, 1, 0, false, null, 0, 0, 0, 0, true, 0, 0),
	TITLE(AttributeType.STRING, "title", new ReferenceAttribute[] {ReferenceAttribute.TITLE}, 				false, true, true, false, false, false, new String[] {}, false, "title", false, false, null, null, false, 1, 0, false, null, 0, 0, 0, 0, true, 0, 0),
	TIMEZONE(AttributeType.STRING, "timezone", new ReferenceAttribute[] {ReferenceAttribute.TIMEZONE}, 		false, true, true, false, false, false, new String[] {}, false, "timezone", false, false, null, null, false, 1, 0, false, null, 0, 0, 0, 0, true, 0, 0),
	PREFERRED_LANGUAGE(AttributeType.STRING, "preferredLanguage", new ReferenceAttribute[] {ReferenceAttribute.LANGUAGE}, false, true, true, false, false, false, new String[] {}, false, "preferredLanguage", false, false, null, null, false, 1, 0, false, null, 0, 0, 0, 0, true, 0, 0),
	LOCALE(AttributeType.STRING, "locale", new ReferenceAttribute[] {ReferenceAttribute.LOCALE}, 				false, true, true, false, false, false, new String[] {}, false, "locale", false, false, null, null, false, 1, 0, false, null, 0, 0, 0, 0, true, 0, 0),
	DEPARTMENT(AttributeType.STRING, "department", new ReferenceAttribute[] {ReferenceAttribute.DEPARTMENT}, false, true, true, false, false, false, new String[] {}, false, "department", false, false, null, null, false, 1, 0, false, null, 0, 0, 0, 0, true, 0, 0),
	ORGANIZATION(AttributeType.STRING, "organization", new ReferenceAttribute[] {ReferenceAttribute.ORGANIZATION}, false, true, true, false, false, false, new String[] {}, false, "organization", false, false, null, null, false, 1, 0, false, null, 0, 0, 0, 0, true, 0, 0),
	EMPLOYEE_NUMBER(AttributeType.STRING, "employeeNumber", new ReferenceAttribute[] {ReferenceAttribute.EMPLOYEE_NUMBER}, false, true, true, false, false, false, new String[] {}, false, "employeeNumber", false, false, null, null, false, 1, 0, false, null, 0, 0, 0, 0, true, 0, 0),
	COST_CENTER(AttributeType.STRING, "costCenter", new ReferenceAttribute[] {ReferenceAttribute.COST_CENTER}, 	false, true, true, false, false, false, new String[] {}, false, "costCenter", false, false, null, null, false, 1, 0, false, null, 0, 0, 0, 0, true, 0, 0),
	DIVISION(AttributeType.STRING, "division", new ReferenceAttribute[] {ReferenceAttribute.DIVISION}, 		false, true, true, false, false, false, new String[] {}, false, "division", false, false, null, null, false, 1, 0, false, null, 0, 0, 0, 0, true, 0, 0),
	/**
	 * Address keys are the bare names (country, formattedAddress, locality, postalCode, region,
	 * streetAddress), while the ReferenceAttribute carries the WORK_ prefix. For example, locality
	 * maps to WORK_CITY. Lookups by key must use the short names.
	 */
	ADDRESS_WORK_COUNTRY(AttributeType.STRING, "country", new ReferenceAttribute[] {ReferenceAttribute.WORK_COUNTRY}, false, true, true, false, false, false, new String[] {}, false, "country", false, false, null, null, false, 1, 0, false, null, 0, 0, 0, 0, true, 0, 0),
	ADDRESS_WORK_FORMATTED(AttributeType.STRING, "formattedAddress", new ReferenceAttribute[] {ReferenceAttribute.WORK_FORMATTED_ADDRESS}, 	false, true, true, false, false, false, new String[] {}, false, "formattedAddress", false, false, null, null, false, 1, 0, false, null, 0, 0, 0, 0, true, 0, 0),
	ADDRESS_WORK_LOCALITY(AttributeType.STRING, "locality", new ReferenceAttribute[] {ReferenceAttribute.WORK_CITY}, 	false, true, true, false, false, false, new String[] {}, false, "locality", false, false, null, null, false, 1, 0, false, null, 0, 0, 0, 0, true, 0, 0),
	ADDRESS_WORK_POSTAL_CODE(AttributeType.STRING, "postalCode", new ReferenceAttribute[] {ReferenceAttribute.WORK_POSTAL_CODE},    	false, true, true, false, false, false, new String[] {}, false, "postalCode", false, false, null, null, false, 1, 0, false, null, 0, 0, 0, 0, true, 0, 0),
	ADDRESS_WORK_REGION(AttributeType.STRING, "region", new ReferenceAttribute[] {ReferenceAttribute.WORK_REGION}, 		false, true, true, false, false, false, new String[] {}, false, "region", false, false, null, null, false, 1, 0, false, null, 0, 0, 0, 0, true, 0, 0),
	ADDRESS_WORK_STREET_ADDRESS(AttributeType.STRING, "streetAddress", new ReferenceAttribute[] {ReferenceAttribute.WORK_STREET_ADDRESS}, false, true, true, false, false, false, new String[] {}, false, "streetAddress", false, false, null, null, false, 1, 0, false, null, 0, 0, 0, 0, true, 0, 0);

    // @formatter:on

	private final AttributeType attributeType;

	/**
	 * In every entry the key is the same string that is passed as displayName.
	 */
	private final String key;

	/**
	 * One reference attribute per entry, except EMAIL_WORK_PRIMARY, whose array is empty.
	 */
	private final ReferenceAttribute[] refAttrs;

	private final boolean distinguishingAttribute;

	private final boolean createable;

	private final boolean updateable;

	private final boolean defaultedOnCreate;

	private final boolean nillable;

	private final boolean unique;

	/**
	 * An empty array, never null, for every user attribute.
	 */
	private final String[] picklistValues;

	private final boolean sensitive;

    private final String displayName;

    /**
     * false for every user attribute, including ID and USER_NAME.
     */
    private final boolean requiredOnUpdate;

    /**
     * true only for USER_NAME, EMAIL_WORK, GIVEN_NAME, FAMILY_NAME and DISPLAY_NAME.
     */
    private final boolean requiredOnCreate;

    private final String standard;

    private final String pattern;

    private final boolean derived;

    /**
     * 1 for every user attribute, so all of them are single-valued.
     */
    private final int maxNumberOfValues;

    /**
     * 1 for ID, USER_NAME, EMAIL_WORK, GIVEN_NAME and FAMILY_NAME, and 0 for all the others.
     */
    private final int minNumberOfValues;

    private final boolean ordered;

    /**
     * Only ACTIVE sets this, to false; every other entry passes null.
     */
    private final Object defaultValue;

	private final int scale;

	private final int precision;

    private final int byteLength;

    private final int digits;

    /**
     * false only for the two BOOLEAN attributes, ACTIVE and EMAIL_WORK_PRIMARY.
     */
    private final boolean caseSensitive;

	private final int minLength;

	private final int maxLength;

	/**
	 * The last two arguments here are minLength then maxLength, which is the reverse of
	 * GroupAttribute's constructor. Every entry passes 0 for both, so a future nonzero bound must
	 * follow this file's order.
	 */
	UserAttribute(AttributeType type,
				  String key,
				  ReferenceAttribute[] refAttrs,
				  boolean distinguishingAttribute,
				  boolean creatable,
				  boolean updateable,
				  boolean defaultedOnCreate,
				  boolean nillable,
				  boolean unique,
				  String[] picklistValues,
				  boolean sensitive,
				  String displayName,
				  boolean requiredOnUpdate,
				  boolean requiredOnCreate,
				  String standard,
				  String pattern,
				  boolean derived,
				  int maxNumberOfValues,
				  int minNumberOfValues,
				  boolean ordered,
				  Object defaultValue,
				  int scale,
				  int precision,
				  int byteLength,
				  int digits,
				  boolean caseSensitive,
				  int minLength,
				  int maxLength)
	{
		this.attributeType = type;
		this.key = key;
		this.refAttrs = refAttrs;
		this.distinguishingAttribute = distinguishingAttribute;
		this.createable = creatable;
		this.updateable = updateable;
		this.defaultedOnCreate = defaultedOnCreate;
		this.nillable = nillable;
		this.unique = unique;
		this.picklistValues = picklistValues;
		this.sensitive = sensitive;
		this.displayName = displayName;
		this.requiredOnUpdate = requiredOnUpdate;
		this.requiredOnCreate = requiredOnCreate;
		this.standard = standard;
		this.pattern = pattern;
		this.derived = derived;
		this.maxNumberOfValues = maxNumberOfValues;
		this.minNumberOfValues = minNumberOfValues;
		this.ordered = ordered;
		this.defaultValue = defaultValue;
		this.scale = scale;
		this.precision = precision;
		this.byteLength = byteLength;
		this.digits = digits;
		this.caseSensitive = caseSensitive;
		this.maxLength = maxLength;
		this.minLength = minLength;
	}

	@Override
	public AttributeType getAttributeType()
	{
		return attributeType;
	}

	@Override
	public String getKey()
	{
		return key;
	}

	@Override
	public ReferenceAttribute[] getRefAttrs() {
    	// The same array instance stored in the constant is returned on each call, so writes into
    	// it are visible to every later caller.
    	return refAttrs;
    }

	@Override
	public boolean isDistinguishingAttribute() {
		return distinguishingAttribute;
	}

	@Override
	public boolean isCreateable() {
		return this.createable;
	}

	@Override
	public boolean isUpdateable() {
		return this.updateable;
	}

	@Override
	public boolean isDefaultedOnCreate() {
		return this.defaultedOnCreate;
	}

	@Override
	public boolean isNillable() {
		return this.nillable;
	}

	@Override
	public boolean isUnique() {
		return this.unique;
	}

	@Override
	 public String[] getPicklistValues() {
		return this.picklistValues;
	}

	@Override
	public boolean isSensitive() {
		return this.sensitive;
	}

    @Override
	public String getDisplayName() {
    	return this.displayName;
	}

    @Override
	public boolean isRequiredOnUpdate() {
    	return this.requiredOnUpdate;
	}

    @Override
	public boolean isRequiredOnCreate() {
    	return this.requiredOnCreate;
	}

    @Override
	public String getStandard() {
    	return this.standard;
	}

    @Override
	public String getPattern() {
    	return this.pattern;
	}

    @Override
	public boolean isDerived() {
    	return this.derived;
	}

    @Override
	public int getMaxNumberOfValues() {
    	return maxNumberOfValues;
	}

    @Override
	public int getMinNumberOfValues() {
    	return minNumberOfValues;
	}

    @Override
	public boolean isOrdered() {
    	return ordered;
	}

    @Override
	public Object getDefaultValue() {
    	// Returns Boolean.FALSE for ACTIVE and null for every other user attribute, so callers
    	// must handle null.
    	return defaultValue;
	}

    @Override
	public int getScale() {
    	return scale;
	}

    @Override
	public int getPrecision() {
    	return precision;
	}

    @Override
	public int getByteLength() {
    	return byteLength;
	}

    @Override
	public int getDigits() {
    	return digits;
	}

    @Override
	public boolean isCaseSensitive() {
    	// false for ACTIVE and EMAIL_WORK_PRIMARY, and true for every STRING attribute.
    	return caseSensitive;
	}

    @Override
	public int getMinLength() {
    	return minLength;
	}

    @Override
	public int getMaxLength() {
    	return maxLength;
	}

    /**
     * The same object as ID, but typed as AwsSsoMetadata, unlike GroupAttribute.PRIMARY_ID, which
     * is typed as GroupAttribute. Enum-specific members are therefore reachable only after a cast
     * to UserAttribute.
     */
    public static final AwsSsoMetadata PRIMARY_ID = ID;
    /**
     * Aliases USER_NAME, the only user attribute besides ID that is both unique and
     * distinguishing.
     */
    public static final AwsSsoMetadata SECONDARY_ID = USER_NAME;

}

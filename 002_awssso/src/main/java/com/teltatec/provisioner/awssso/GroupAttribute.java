/*
 * Defines each group attribute as one enum constant, whose positional constructor arguments fill a
 * fixed set of final fields. The AwsSsoMetadata getters return those fields unchanged. Callers use
 * these values to learn, per attribute, whether it may be set on create or update, whether it is
 * required, how many values it takes and which ReferenceAttribute it maps to. PRIMARY_ID and
 * SECONDARY_ID alias the two constants that can identify a group. No field changes after the class
 * loads.
 */
package com.teltatec.provisioner.awssso;

import com.teltatec.provisioner.awssso.metadata.AwsSsoMetadata;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.AttributeType;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ReferenceAttribute;

public enum GroupAttribute implements AwsSsoMetadata {
    /**
     * Read-only identifier: it is not createable or updateable but is defaulted on create. It is
     * unique and distinguishing, and takes exactly one value (max 1, min 1). It is the PRIMARY_ID
     * below.
     */
    ID(AttributeType.STRING, "id", new ReferenceAttribute[] {ReferenceAttribute.ID}, 		true, false, false, true, false, true, new String[] {}, false, "id", false, false, null, null, false, 1, 1, false, null, 0, 0, 0, 0, true, 0, 0),
    /**
     * Unique, distinguishing, createable and updateable, and required on both create and update,
     * which is what lets it serve as SECONDARY_ID below.
     */
    DISPLAY_NAME(AttributeType.STRING, "displayName", new ReferenceAttribute[] {ReferenceAttribute.DISPLAY_NAME}, 					true, true, true, false, false, true, new String[] {}, false, "displayName", true, true, null, null, false, 1, 1, false, null, 0, 0, 0, 0, true, 0, 0),
    /**
     * The only multi-valued group attribute. maxNumberOfValues is Integer.MAX_VALUE and
     * minNumberOfValues is 0, so a group may have any number of members, including none. Its empty
     * ReferenceAttribute array means it maps to no reference attribute, and it is neither unique,
     * distinguishing nor required.
     */
    MEMBERS(AttributeType.STRING, "members", new ReferenceAttribute[] {}, 									false, true, true, false, false, false, new String[] {}, false, "members", false, false, null, null, false, Integer.MAX_VALUE, 0, false, null, 0, 0, 0, 0, true, 0, 0);

    private final AttributeType attributeType;

    /**
     * Every constant passes the same string as its key and as its displayName.
     */
    private final String key;

    /**
     * One entry for ID and DISPLAY_NAME, empty for MEMBERS.
     */
    private final ReferenceAttribute[] refAttrs;

    private final boolean distinguishingAttribute;

    private final boolean createable;

    private final boolean updateable;

    private final boolean defaultedOnCreate;

    private final boolean nillable;

    private final boolean unique;

    /**
     * Empty rather than null for all three constants, so callers can iterate it without a null
     * check.
     */
    private final String[] picklistValues;

    private final boolean sensitive;

    private final String displayName;

    private final boolean requiredOnUpdate;

    private final boolean requiredOnCreate;

    private final String standard;

    private final String pattern;

    private final boolean derived;

    /**
     * 1 marks a single-valued attribute; MEMBERS uses Integer.MAX_VALUE for an unbounded list.
     */
    private final int maxNumberOfValues;

    private final int minNumberOfValues;

    private final boolean ordered;

    /**
     * null for every group attribute.
     */
    private final Object defaultValue;

    private final int scale;

    private final int precision;

    private final int byteLength;

    private final int digits;

    private final boolean caseSensitive;

    /**
     * The two length bounds are 0 in every constant.
     */
    private final int minLength;
	private final int maxLength;

	/**
	 * Arguments map one-to-one onto the fields in declaration order, except the last two, which
	 * are maxLength then minLength. That is the reverse of the field order and of UserAttribute's
	 * constructor. Every constant passes 0 for both, so the order only matters once a nonzero
	 * length bound is added.
	 */
	GroupAttribute(
            AttributeType type,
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
            int maxLength,
            int minLength
    )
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
    	// Returns the array held by the constant itself on every call, so any write into it is
    	// seen by every later caller of this constant.
    	return refAttrs;
    }

    @Override
	public boolean isDistinguishingAttribute() {
		return distinguishingAttribute;
	}

    @Override
	public boolean isCreateable() {
		return createable;
	}

    @Override
	public boolean isUpdateable() {
		return updateable;
	}

    @Override
	public boolean isDefaultedOnCreate() {
		return defaultedOnCreate;
	}

    @Override
	public boolean isNillable() {
		return nillable;
	}

    @Override
	public boolean isUnique() {
		return unique;
	}

    @Override
	public String[] getPicklistValues() {
		// Always an empty array for these constants, never null.
		return picklistValues;
	}

    @Override
	public boolean isSensitive() {
		return sensitive;
	}

    @Override
	public String getDisplayName() {
		return displayName;
	}

    @Override
	public boolean isRequiredOnUpdate() {
		return requiredOnUpdate;
	}

    @Override
	public boolean isRequiredOnCreate() {
		return requiredOnCreate;
	}

    @Override
	public String getStandard() {
		return standard;
	}

    @Override
	public String getPattern() {
		return pattern;
	}

    @Override
	public boolean isDerived() {
		return derived;
	}

    @Override
	public int getMaxNumberOfValues() {
		// For a check such as values.size() <= getMaxNumberOfValues(), MEMBERS admits any count up
		// to Integer.MAX_VALUE, while ID and DISPLAY_NAME admit one.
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
		// Callers must handle null, since no group attribute sets a default.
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
     * An alias, not a new constant: PRIMARY_ID == ID holds, so identity comparisons treat them as
     * one.
     */
    public static final GroupAttribute PRIMARY_ID = ID;
    /**
     * Aliases DISPLAY_NAME, which is the only attribute besides ID that is both unique and
     * distinguishing.
     */
    public static final GroupAttribute SECONDARY_ID = DISPLAY_NAME;
}

package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

/**
 * Describes one attribute of a provisioner: its key, the type of its values, how it maps to a
 * {@link ReferenceAttribute}, and its flags and limits.
 * <p>
 * Every flag and limit is boxed and starts as null, meaning "not stated"; readers test for null
 * before unboxing. Setters take the value as given, so autoboxed primitives are fine.
 * <p>
 * Jackson writes a "type" property whose value picks the subclass; the names match the
 * AttributeType constant names, with CUSTOM for CustomAttribute.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type")
@JsonSubTypes({
	@JsonSubTypes.Type(value = StringAttribute.class, name = "STRING"),
	@JsonSubTypes.Type(value = BooleanAttribute.class, name = "BOOLEAN"),
	@JsonSubTypes.Type(value = DecimalAttribute.class, name = "DECIMAL"),
	@JsonSubTypes.Type(value = IntegerAttribute.class, name = "INTEGER"),
	@JsonSubTypes.Type(value = CustomAttribute.class, name = "CUSTOM")
})
public abstract class BaseAttribute implements Serializable {

	private static final long serialVersionUID = -8721449759512585578L;

	/**
	 * The internal name by which the attribute is referenced in commands and responses; also its
	 * key in {@link Attributes}.
	 */
	private final String key;

	/**
	 * Fixed by each subclass; only CustomAttribute takes it from its caller.
	 */
	private final AttributeType attributeType;

	/**
	 * Keys of the reference attributes this attribute maps to (see ReferenceAttribute.getKey).
	 */
	private String[] referenceAttribute;

	/**
	 * The name under which the attribute is displayed.
	 */
	private String displayName;

	/**
	 * The SCIM key of the attribute.
	 */
	private String standard;

	/**
	 * A regular expression string values must match.
	 */
	private String pattern;

	/**
	 * The most values the attribute takes: 0 or 1 for a single value; for several, a negative
	 * number means no limit.
	 */
	private Integer maxNumberOfValues;

	/**
	 * The fewest values the attribute takes: 0 or 1 for a single value; for several, a negative
	 * number means no limit.
	 */
	private Integer minNumberOfValues;

	/**
	 * The possible values of the attribute.
	 */
	private String[] picklistValues;

	/**
	 * Whether the attribute tells one resource from another.
	 */
	private Boolean distinguishingAttribute;

	/**
	 * Whether the attribute can be set on create.
	 */
	private Boolean creatable;

	/**
	 * Whether the attribute can be updated.
	 */
	private Boolean updateable;

	/**
	 * Whether the attribute gets a default value when the resource is created.
	 */
	private Boolean defaultedOnCreate;

	/**
	 * Whether null values are tolerated on create or update.
	 */
	private Boolean nillable;

	/**
	 * Whether the value must be unique in the provisioner.
	 */
	private Boolean unique;

	/**
	 * Whether the content of the attribute may be highly sensitive.
	 */
	private Boolean sensitive;

	/**
	 * Whether the attribute is required on update.
	 */
	private Boolean requiredOnUpdate;

	/**
	 * Whether the attribute is required on create.
	 */
	private Boolean requiredOnCreate;

	/**
	 * Whether the value comes from the service and cannot be written back (read only).
	 */
	private Boolean derived;

	/**
	 * For a single value, whether it is ordinal; for several values, whether their order is kept.
	 */
	private Boolean ordered;

	protected BaseAttribute(final String key, final AttributeType attributeType) {
		this.key = key;
		this.attributeType = attributeType;
	}

	public String getKey() {
		return key;
	}

	public AttributeType getAttributeType() {
		return attributeType;
	}

	/**
	 * @return the reference keys as stored, not a copy; null until set
	 */
	public String[] getReferenceAttribute() {
		return referenceAttribute;
	}

	/**
	 * Takes one key, several, or an array of them; the array is stored as given.
	 *
	 * @param referenceAttribute keys of ReferenceAttribute constants
	 */
	public void setReferenceAttribute(final String... referenceAttribute) {
		this.referenceAttribute = referenceAttribute;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(final String displayName) {
		this.displayName = displayName;
	}

	public String getStandard() {
		return standard;
	}

	public void setStandard(final String standard) {
		this.standard = standard;
	}

	public String getPattern() {
		return pattern;
	}

	public void setPattern(final String pattern) {
		this.pattern = pattern;
	}

	public Integer getMaxNumberOfValues() {
		return maxNumberOfValues;
	}

	public void setMaxNumberOfValues(final Integer maxNumberOfValues) {
		this.maxNumberOfValues = maxNumberOfValues;
	}

	public Integer getMinNumberOfValues() {
		return minNumberOfValues;
	}

	public void setMinNumberOfValues(final Integer minNumberOfValues) {
		this.minNumberOfValues = minNumberOfValues;
	}

	public String[] getPicklistValues() {
		return picklistValues;
	}

	public void setPicklistValues(final String[] picklistValues) {
		this.picklistValues = picklistValues;
	}

	public Boolean isDistinguishingAttribute() {
		return distinguishingAttribute;
	}

	public void setDistinguishingAttribute(final Boolean distinguishingAttribute) {
		this.distinguishingAttribute = distinguishingAttribute;
	}

	public Boolean isCreatable() {
		return creatable;
	}

	public void setCreatable(final Boolean creatable) {
		this.creatable = creatable;
	}

	public Boolean isUpdateable() {
		return updateable;
	}

	public void setUpdateable(final Boolean updateable) {
		this.updateable = updateable;
	}

	public Boolean isDefaultedOnCreate() {
		return defaultedOnCreate;
	}

	public void setDefaultedOnCreate(final Boolean defaultedOnCreate) {
		this.defaultedOnCreate = defaultedOnCreate;
	}

	public Boolean isNillable() {
		return nillable;
	}

	public void setNillable(final Boolean nillable) {
		this.nillable = nillable;
	}

	public Boolean isUnique() {
		return unique;
	}

	public void setUnique(final Boolean unique) {
		this.unique = unique;
	}

	public Boolean isSensitive() {
		return sensitive;
	}

	public void setSensitive(final Boolean sensitive) {
		this.sensitive = sensitive;
	}

	public Boolean isRequiredOnUpdate() {
		return requiredOnUpdate;
	}

	public void setRequiredOnUpdate(final Boolean requiredOnUpdate) {
		this.requiredOnUpdate = requiredOnUpdate;
	}

	public Boolean isRequiredOnCreate() {
		return requiredOnCreate;
	}

	public void setRequiredOnCreate(final Boolean requiredOnCreate) {
		this.requiredOnCreate = requiredOnCreate;
	}

	public Boolean isDerived() {
		return derived;
	}

	public void setDerived(final Boolean derived) {
		this.derived = derived;
	}

	public Boolean isOrdered() {
		return ordered;
	}

	public void setOrdered(final Boolean ordered) {
		this.ordered = ordered;
	}
}

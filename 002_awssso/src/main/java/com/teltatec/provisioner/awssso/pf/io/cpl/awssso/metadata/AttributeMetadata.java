package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata;

import java.io.Serializable;

/**
 * Everything GET_ATTRIBUTES answers: the capabilities and enhancements of a provisioner and the
 * attributes of its users, groups and memberships. Every part starts as null and may stay null.
 * The getters return the stored objects, not copies, so changes made through them show here.
 */
public final class AttributeMetadata implements Serializable {

	private static final long serialVersionUID = 7213463429539869051L;

	/**
	 * The capabilities the provisioner supports.
	 */
	private Capabilities capabilities;

	/**
	 * The enhancements the provisioner declares.
	 */
	private Enhancements enhancements;

	/**
	 * The attributes of a user, by key.
	 */
	private Attributes userAttributes;

	/**
	 * The attributes of a group, by key.
	 */
	private Attributes groupAttributes;

	/**
	 * The attributes of a membership, by key.
	 */
	private Attributes membershipAttributes;

	public AttributeMetadata() {
	}

	public Capabilities getCapabilities() {
		return capabilities;
	}

	public void setCapabilities(final Capabilities capabilities) {
		this.capabilities = capabilities;
	}

	public Enhancements getEnhancements() {
		return enhancements;
	}

	public void setEnhancements(final Enhancements enhancements) {
		this.enhancements = enhancements;
	}

	public Attributes getUserAttributes() {
		return userAttributes;
	}

	public void setUserAttributes(final Attributes userAttributes) {
		this.userAttributes = userAttributes;
	}

	public Attributes getGroupAttributes() {
		return groupAttributes;
	}

	public void setGroupAttributes(final Attributes groupAttributes) {
		this.groupAttributes = groupAttributes;
	}

	public Attributes getMembershipAttributes() {
		return membershipAttributes;
	}

	public void setMembershipAttributes(final Attributes membershipAttributes) {
		this.membershipAttributes = membershipAttributes;
	}
}

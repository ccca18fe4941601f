package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata;

/**
 * A behaviour a provisioner declares in its AttributeMetadata on top of its capabilities.
 */
public enum Enhancement {

	/**
	 * Memberships are handled as a group attribute (the group's members) rather than as
	 * resources of their own.
	 */
	MEMBERSHIP_AS_GROUP_ATTRIBUTE
}

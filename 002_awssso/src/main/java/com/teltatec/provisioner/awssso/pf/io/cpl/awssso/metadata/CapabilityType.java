package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata;

/**
 * Identifies one operation of a provisioner. Each request and response class answers its own
 * constant, and {@code Worker.doWork} dispatches on it. Constants are compared and named only
 * through {@code name()}; renaming one changes the text of "not supported" errors.
 */
public enum CapabilityType {

	/** Checks that the connection fields reach the service. */
	CHECK_CONNECTION,

	CREATE_USERS,
	CREATE_GROUPS,
	CREATE_MEMBERSHIPS,

	DELETE_USERS,
	DELETE_GROUPS,
	DELETE_MEMBERSHIPS,

	GET_USERS,
	GET_GROUPS,
	GET_MEMBERSHIPS,

	UPDATE_USERS,
	UPDATE_GROUPS,
	UPDATE_MEMBERSHIPS,

	/** Describes the provisioner itself (ProvisionerInformation). */
	GET_INFO,
	/** Lists the connection profiles the provisioner offers (ConnectionProfiles). */
	GET_CONNECTION_PROFILES,
	/** Describes capabilities, enhancements and attributes (AttributeMetadata). */
	GET_ATTRIBUTES,

	GET_ALL_USERS,
	GET_ALL_GROUPS,
	GET_ALL_MEMBERSHIPS,

	GET_CHANGED_USERS,
	GET_CHANGED_GROUPS,
	GET_CHANGED_MEMBERSHIPS,
	GET_CHANGED,

	/** The memberships of one group. */
	GET_MEMBERS_OF_GROUP,
	/** The groups one user or group belongs to. */
	GET_MEMBERSHIPS_OF_ENTITY
}

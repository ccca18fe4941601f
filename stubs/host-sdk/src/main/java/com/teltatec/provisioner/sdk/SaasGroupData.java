// Stands in for the provisioning host.
package com.teltatec.provisioner.sdk;

import java.util.Iterator;

/**
 * A group as the host hands it to a plug-in: the target's guid (may be null), the name and an
 * iterator over the members (may be null).
 */
public class SaasGroupData {

	private String guid;
	private final String name;
	private Iterator<SaasUserData> membersIterator;

	/**
	 * @param guid the group's guid in the target, or null when not known
	 * @param name the group name
	 */
	public SaasGroupData(String guid, String name) {
		this.guid = guid;
		this.name = name;
	}

	/**
	 * @return the group name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the group's guid in the target, or null
	 */
	public String getGuid() {
		return guid;
	}

	/**
	 * @param guid the group's guid in the target
	 */
	public void setGuid(String guid) {
		this.guid = guid;
	}

	/**
	 * @return true when the guid is non-null and non-empty
	 */
	public boolean hasGuid() {
		return guid != null && !guid.isEmpty();
	}

	/**
	 * @return the members, or null when none were set
	 */
	public Iterator<SaasUserData> getMembersIterator() {
		return membersIterator;
	}

	/**
	 * @param membersIterator the members
	 */
	public void setMembersIterator(Iterator<SaasUserData> membersIterator) {
		this.membersIterator = membersIterator;
	}
}

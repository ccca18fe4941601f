// Stands in for the provisioning host.
package com.teltatec.provisioner.sdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A user as the host hands it to a plug-in: the target's guid, an enabled flag and the mapped
 * attributes, each name holding a list of values in insertion order.
 */
public class SaasUserData {

	private final String saasUserGuid;
	private String internalGuid;
	private boolean accountEnabled = true;
	private Map<String, List<String>> attributeMap = new LinkedHashMap<String, List<String>>();

	/**
	 * @param saasUserGuid the user's guid in the target, returned as given by {@link #getSaasUserGuid()}
	 */
	public SaasUserData(String saasUserGuid) {
		this.saasUserGuid = saasUserGuid;
	}

	/**
	 * @return the guid given to the constructor
	 */
	public String getSaasUserGuid() {
		return saasUserGuid;
	}

	/**
	 * @return the host's own id of the user, or null when none was set
	 */
	public String getInternalGuid() {
		return internalGuid;
	}

	/**
	 * @param internalGuid the host's own id of the user
	 */
	public void setInternalGuid(String internalGuid) {
		this.internalGuid = internalGuid;
	}

	/**
	 * @return whether the account is enabled; true unless set otherwise
	 */
	public boolean isAccountEnabled() {
		return accountEnabled;
	}

	/**
	 * @param accountEnabled whether the account is enabled
	 */
	public void setAccountEnabled(boolean accountEnabled) {
		this.accountEnabled = accountEnabled;
	}

	/**
	 * Sets the attribute to exactly one value. This stand-in REPLACES any values the name already
	 * had rather than appending to them, so adding the same name twice leaves only the last value.
	 *
	 * @param name the attribute name
	 * @param value the value, which may be null
	 */
	public void addAttribute(String name, String value) {
		List<String> values = new ArrayList<String>();
		values.add(value);
		attributeMap.put(name, values);
	}

	/**
	 * Sets the attribute to all the given values, in order. Like {@link #addAttribute(String, String)}
	 * it replaces any values the name already had. The list is copied; null stores no values.
	 *
	 * @param name the attribute name
	 * @param values the values
	 */
	public void addAttribute(String name, List<String> values) {
		attributeMap.put(name, values == null ? new ArrayList<String>() : new ArrayList<String>(values));
	}

	/**
	 * @param name the attribute name
	 * @return the first value of the attribute, or null when the name is absent or has no values
	 */
	public String getAttributeFirstValue(String name) {
		List<String> values = attributeMap.get(name);
		if (values == null || values.isEmpty()) {
			return null;
		}
		return values.get(0);
	}

	/**
	 * @param name the attribute name
	 * @return the stored values of the attribute, or null when the name is absent
	 */
	public List<String> getAttributeValues(String name) {
		return attributeMap.get(name);
	}

	/**
	 * @return the live map of attribute name to values, in insertion order
	 */
	public Map<String, List<String>> getAttributeMap() {
		return attributeMap;
	}

	/**
	 * Replaces all attributes with a copy of the given map (the map and its value lists are copied,
	 * so later changes to either object do not reach the other). Null clears the attributes.
	 *
	 * @param attributeMap attribute name to values
	 */
	public void setAttributeMap(Map<String, List<String>> attributeMap) {
		Map<String, List<String>> copy = new LinkedHashMap<String, List<String>>();
		if (attributeMap != null) {
			for (Map.Entry<String, List<String>> entry : attributeMap.entrySet()) {
				List<String> values = entry.getValue();
				copy.put(entry.getKey(), values == null ? new ArrayList<String>() : new ArrayList<String>(values));
			}
		}
		this.attributeMap = copy;
	}
}

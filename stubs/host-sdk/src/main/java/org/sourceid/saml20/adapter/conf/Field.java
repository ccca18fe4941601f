// Stands in for the provisioning host.
package org.sourceid.saml20.adapter.conf;

import java.io.Serializable;

/**
 * One configured field: a name and its text value.
 */
public class Field implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private final String value;

	/**
	 * @param name the field name
	 * @param value the field value, which may be null
	 */
	public Field(String name, String value) {
		this.name = name;
		this.value = value;
	}

	/**
	 * @return the field name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the field value, or null
	 */
	public String getValue() {
		return value;
	}
}

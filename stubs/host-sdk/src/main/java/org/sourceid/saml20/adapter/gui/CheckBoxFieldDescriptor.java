// Stands in for the provisioning host.
package org.sourceid.saml20.adapter.gui;

/**
 * A check box; its value is "true" or "false".
 */
public class CheckBoxFieldDescriptor extends FieldDescriptor {

	private static final long serialVersionUID = 1L;

	/**
	 * @param name the field name
	 * @param description the text shown for the field
	 */
	public CheckBoxFieldDescriptor(String name, String description) {
		super(name, description);
	}
}

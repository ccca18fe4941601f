// Stands in for the provisioning host.
package org.sourceid.saml20.adapter.gui;

/**
 * A one-line text field, optionally sensitive (masked and stored encrypted).
 */
public class TextFieldDescriptor extends FieldDescriptor {

	private static final long serialVersionUID = 1L;

	private final boolean sensitive;

	/**
	 * @param name the field name
	 * @param description the text shown for the field
	 * @param sensitive whether the value is secret
	 */
	public TextFieldDescriptor(String name, String description, boolean sensitive) {
		super(name, description);
		this.sensitive = sensitive;
	}

	/**
	 * @return whether the value is secret
	 */
	public boolean isSensitive() {
		return sensitive;
	}
}

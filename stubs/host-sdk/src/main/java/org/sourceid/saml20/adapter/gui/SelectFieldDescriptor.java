// Stands in for the provisioning host.
package org.sourceid.saml20.adapter.gui;

/**
 * A drop-down list of fixed choices.
 */
public class SelectFieldDescriptor extends FieldDescriptor {

	private static final long serialVersionUID = 1L;

	private final String[] options;

	/**
	 * @param name the field name
	 * @param description the text shown for the field
	 * @param options the choices (copied), or null
	 */
	public SelectFieldDescriptor(String name, String description, String[] options) {
		super(name, description);
		this.options = options == null ? null : options.clone();
	}

	/**
	 * @return a copy of the choices, or null
	 */
	public String[] getOptions() {
		return options == null ? null : options.clone();
	}
}

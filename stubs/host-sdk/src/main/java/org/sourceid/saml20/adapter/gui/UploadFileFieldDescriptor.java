// Stands in for the provisioning host.
package org.sourceid.saml20.adapter.gui;

/**
 * A file upload; the content reaches the form's field list as a file field.
 */
public class UploadFileFieldDescriptor extends FieldDescriptor {

	private static final long serialVersionUID = 1L;

	/**
	 * @param name the field name
	 * @param description the text shown for the field
	 */
	public UploadFileFieldDescriptor(String name, String description) {
		super(name, description);
	}
}

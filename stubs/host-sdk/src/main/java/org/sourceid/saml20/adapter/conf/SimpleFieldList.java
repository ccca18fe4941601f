// Stands in for the provisioning host.
package org.sourceid.saml20.adapter.conf;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The configured values of a form: text fields in the order added, and uploaded files by field
 * name. File fields are kept apart and do not appear in {@link #getFields()}.
 */
public class SimpleFieldList implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<Field> fields = new ArrayList<Field>();
	private final Map<String, byte[]> fileFields = new LinkedHashMap<String, byte[]>();

	/**
	 * @return the text fields in the order added (read-only)
	 */
	public List<Field> getFields() {
		return Collections.unmodifiableList(fields);
	}

	/**
	 * @param field the text field to add; a field with the same name is kept as well
	 */
	public void addField(Field field) {
		fields.add(field);
	}

	/**
	 * Stores the content of an uploaded file, replacing any file stored under the same name.
	 *
	 * @param name the field name
	 * @param content the file content (copied)
	 */
	public void addFileField(String name, byte[] content) {
		fileFields.put(name, content == null ? null : content.clone());
	}

	/**
	 * @param name the field name
	 * @return a copy of the uploaded file's content, or null when no file is stored under the name
	 */
	public byte[] getFileFieldValueAsByteArray(String name) {
		byte[] content = fileFields.get(name);
		return content == null ? null : content.clone();
	}
}

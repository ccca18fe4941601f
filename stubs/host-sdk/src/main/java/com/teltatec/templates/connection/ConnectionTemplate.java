// Stands in for the provisioning host.
package com.teltatec.templates.connection;

import java.io.Serializable;
import java.util.List;

import org.sourceid.saml20.adapter.conf.SimpleFieldList;
import org.sourceid.saml20.adapter.gui.FieldDescriptor;
import org.sourceid.saml20.domain.ConnectionBase;

/**
 * A template that builds a connection from the values entered in its form.
 */
public interface ConnectionTemplate extends Serializable {

	/**
	 * @return the fields of the template's form
	 */
	List<FieldDescriptor> getFieldDescriptors();

	/**
	 * @return the template's id
	 */
	String getId();

	/**
	 * @return the template's description
	 */
	String getDescription();

	/**
	 * @param fieldList the values entered in the form
	 * @return the connection, or null when it cannot be built
	 */
	ConnectionBase getConnection(SimpleFieldList fieldList);

	/**
	 * @return the note shown with the form
	 */
	String getNote();

	/**
	 * @return the unmet prerequisites, or null or empty when there are none
	 */
	List<String> checkPrerequisites();
}

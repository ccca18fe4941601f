/*
 * Builds the connection settings form for Salesforce by taking the parent builder's field
 * descriptors, removing the five inherited provisioning-option checkboxes, and appending a
 * "Provisioning Options" label followed by fresh checkboxes for the same five keys. Re-adding them
 * after the removal moves them to the end of the list, under the label. Create, update, disable
 * and provision-disabled default to checked, and freeze defaults to unchecked. The list returned
 * by the parent is changed in place, so it must be mutable.
 */
package com.teltatec.provisioner.saas.salesforce;

import com.teltatec.integrations.provisioner.salesforce.ConnectionFieldKey;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ConnectionAttributes;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata.CPLv3ConnectionFieldsBuilder;

import java.util.ArrayList;
import java.util.List;

import org.sourceid.saml20.adapter.gui.CheckBoxFieldDescriptor;
import org.sourceid.saml20.adapter.gui.FieldDescriptor;

/**
 * Salesforce specific extension to {@link CPLv3ConnectionFieldsBuilder} which
 * replaces the inherited provisioning option fields with Salesforce specific
 * ones
 */
public class SalesforceConnectionFieldsBuilder extends CPLv3ConnectionFieldsBuilder {

	public SalesforceConnectionFieldsBuilder() {
	}

	private static final String PROVISIONING_OPTIONS = "Provisioning Options";

	@Override
	public List<FieldDescriptor> build(ConnectionAttributes connectionAttributes) {
		List<FieldDescriptor> descriptors = super.build(connectionAttributes);
		// Matches are collected first and removed after the loop, because removing from the list
		// while the for-each loop walks it would throw ConcurrentModificationException.
		List<FieldDescriptor> fieldsToRemove = new ArrayList<FieldDescriptor>();
		// Remove the inherited provisioning option fields
		for (FieldDescriptor field : descriptors) {
			// Each continue skips the remaining key comparisons once a field has matched; a field
			// matches at most one key.
			if (field.getName().equals(ConnectionFieldKey.FREEZE_USER_FLAG.getKey())) {
				fieldsToRemove.add(field);
				continue;
			}
			if (field.getName().equals(ConnectionFieldKey.UPDATE_NEW_USERS.getKey())) {
				fieldsToRemove.add(field);
				continue;
			}
			if (field.getName().equals(ConnectionFieldKey.CREATE_NEW_USERS.getKey())) {
				fieldsToRemove.add(field);
				continue;
			}
			if (field.getName().equals(ConnectionFieldKey.PROVISION_DISABLED_USERS.getKey())) {
				fieldsToRemove.add(field);
				continue;
			}
			if (field.getName().equals(ConnectionFieldKey.DISABLE_USERS.getKey())) {
				fieldsToRemove.add(field);
			}
		}
		// The removed objects are the same instances taken from this list, so exactly those
		// descriptors are removed.
		descriptors.removeAll(fieldsToRemove);
		// The label descriptor uses "Provisioning Options" as both its name and its description,
		// and it comes before the new checkboxes.
		descriptors.add(addLabel(PROVISIONING_OPTIONS, PROVISIONING_OPTIONS));

		descriptors.add(addCheckbox(ConnectionFieldKey.CREATE_NEW_USERS, Boolean.TRUE));
		descriptors.add(addCheckbox(ConnectionFieldKey.UPDATE_NEW_USERS, Boolean.TRUE));
		descriptors.add(addCheckbox(ConnectionFieldKey.DISABLE_USERS, Boolean.TRUE));
		descriptors.add(addCheckbox(ConnectionFieldKey.FREEZE_USER_FLAG, Boolean.FALSE));
		descriptors.add(addCheckbox(ConnectionFieldKey.PROVISION_DISABLED_USERS, Boolean.TRUE));

		return descriptors;
	}

	/**
	 * The default is stored as text, so Boolean.TRUE becomes "true"; name and display text come
	 * from the ConnectionFieldKey.
	 */
	private FieldDescriptor addCheckbox(ConnectionFieldKey fieldKey, Boolean defaultValue) {
		FieldDescriptor field = new CheckBoxFieldDescriptor(fieldKey.getKey(), fieldKey.getDisplay());
		field.setDefaultValue(defaultValue.toString());
		return field;
	}

	/**
	 * Returns a descriptor with no input behaviour of its own; it only puts a heading into the
	 * form.
	 */
	private FieldDescriptor addLabel(String key, String desc) {
		return new ProvisioningTargetLabelFieldDescriptor(key, desc);
	}

	/**
	 * Custom FieldDescriptor to render a dummy field in order to provide a
	 * label (or text segment) to the UI
	 */
	public class ProvisioningTargetLabelFieldDescriptor extends FieldDescriptor {

		/**
		 * Fixes the serialized form version of this descriptor class.
		 */
		private static final long serialVersionUID = 6029695094471889487L;

		public ProvisioningTargetLabelFieldDescriptor(String name, String description) {
			super(name, description);
		}
	}
}

/*
 * Builds the ordered list of connection form fields. The list holds the SCIM URL and access token
 * text fields, a section label, four provisioning checkboxes and a select list for the remove
 * action. Text fields take their key, description, sensitivity and required check from
 * ConnectionField. The checkboxes and select list take their key and label from
 * PfHarnessConnectionField.
 */
package com.teltatec.provisioner.awssso.pf;

import com.teltatec.provisioner.awssso.ConnectionField;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata.CPLv3ConnectionFieldsBuilder;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ConnectionAttributes;

import java.util.List;

import org.sourceid.saml20.adapter.gui.CheckBoxFieldDescriptor;
import org.sourceid.saml20.adapter.gui.FieldDescriptor;
import org.sourceid.saml20.adapter.gui.SelectFieldDescriptor;
import org.sourceid.saml20.adapter.gui.TextFieldDescriptor;
import org.sourceid.saml20.adapter.gui.validation.impl.RequiredFieldValidator;

public class AwsSsoConnectionFieldsBuilder extends CPLv3ConnectionFieldsBuilder {

  private static final String PROVISIONING_OPTIONS = "Provisioning Options";

  @Override
  public List<FieldDescriptor> build(ConnectionAttributes connectionAttributes) {

    List<FieldDescriptor> descriptors = super.build(connectionAttributes);
    // The parent's list is kept only as a container and emptied, so none of the fields it built
    // survive; the list it returns must allow clear and add.
    descriptors.clear();

    descriptors.add(addTextField(ConnectionField.SCIM_URL));
    descriptors.add(addTextField(ConnectionField.ACCESS_TOKEN));

    descriptors.add(
        addLabel(PROVISIONING_OPTIONS, PROVISIONING_OPTIONS));
    // Creating, updating and removing users default to checked, while provisioning disabled users
    // defaults to unchecked.
    descriptors.add(addCheckbox(PfHarnessConnectionField.CREATE_USERS.getKey(),
        PfHarnessConnectionField.CREATE_USERS.getDisplay(),
        true));
    descriptors.add(addCheckbox(PfHarnessConnectionField.UPDATE_USERS.getKey(),
        PfHarnessConnectionField.UPDATE_USERS.getDisplay(),
        true));
    descriptors.add(addCheckbox(PfHarnessConnectionField.REMOVE_USERS.getKey(),
        PfHarnessConnectionField.REMOVE_USERS.getDisplay(),
        true));
    descriptors.add(addCheckbox(PfHarnessConnectionField.PROVISION_DISABLED_USERS.getKey(),
        PfHarnessConnectionField.PROVISION_DISABLED_USERS.getDisplay(),
        false));
    // The select list offers the picklist values of the remove-action field as its options.
    descriptors.add(addSelectField(PfHarnessConnectionField.REMOVE_ACTION.getKey(),
        PfHarnessConnectionField.REMOVE_ACTION.getDisplay(),
        PfHarnessConnectionField.REMOVE_ACTION.getPicklistValues()));

    return descriptors;
  }

  private FieldDescriptor addLabel(String key, String display) {
    return new ProvisioningTargetLabelFieldDescriptor(key, display);
  }

  private FieldDescriptor addCheckbox(String key, String desc, Boolean defaultValue) {
    FieldDescriptor field = new CheckBoxFieldDescriptor(key, desc);
    // The Boolean default is stored as its text, "true" or "false"; defaultValue must not be null.
    field.setDefaultValue(defaultValue.toString());
    return field;
  }

  private FieldDescriptor addTextField(ConnectionField connectionField) {
    FieldDescriptor field = new TextFieldDescriptor(connectionField.getKey(),
        connectionField.getDesc(), connectionField.isSensitive());
    // Only fields marked required get a RequiredFieldValidator.
    if (connectionField.isRequired()) {
      field.addValidator(new RequiredFieldValidator());
    }
    return field;
  }

  private FieldDescriptor addSelectField(String key, String desc, String[] values) {
    return new SelectFieldDescriptor(key, desc, values);
  }

  /**
   * A descriptor with just a name and description, used for the section heading, where both are
   * the same text. Being a non-static inner class, each instance holds a reference to its
   * enclosing builder.
   */
  public class ProvisioningTargetLabelFieldDescriptor extends FieldDescriptor {

    private static final long serialVersionUID = 6029695094471889487L;

    public ProvisioningTargetLabelFieldDescriptor(String name, String description) {
      super(name, description);
    }
  }
}

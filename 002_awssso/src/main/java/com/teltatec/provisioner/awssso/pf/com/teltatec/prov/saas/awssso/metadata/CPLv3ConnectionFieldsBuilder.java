/*
 * Turns each connection attribute into a field descriptor for the connection settings UI, and
 * returns them sorted by FieldDescriptorComparator. An attribute with more than one possible value
 * becomes a select list. A boolean attribute becomes a checkbox. Anything else becomes a text
 * field, encrypted when the attribute is marked sensitive. Required attributes also get a
 * required-field validator.
 */
package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ConnectionAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ConnectionAttributes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.sourceid.saml20.adapter.gui.CheckBoxFieldDescriptor;
import org.sourceid.saml20.adapter.gui.FieldDescriptor;
import org.sourceid.saml20.adapter.gui.SelectFieldDescriptor;
import org.sourceid.saml20.adapter.gui.TextFieldDescriptor;
import org.sourceid.saml20.adapter.gui.validation.impl.RequiredFieldValidator;

public class CPLv3ConnectionFieldsBuilder implements ConnectionFieldsBuilder {

    private final Comparator<FieldDescriptor> comparator = new FieldDescriptorComparator();

    @Override
    public List<FieldDescriptor> build(ConnectionAttributes connectionAttributes) {
        List<FieldDescriptor> descriptors = new ArrayList<FieldDescriptor>();

        for (ConnectionAttribute attribute : connectionAttributes) {
            FieldDescriptor fieldDescriptor = null;

            // gather basic info
            String desc = attribute.getDescription();
            String key = attribute.getKey();
            // A null sensitive flag counts as false, so unboxing it cannot throw; the flag is only
            // used for text fields.
            boolean doEncrypt =
                    attribute.isSensitive() == null ? false : attribute.isSensitive();

            // handle various types of fields [SelectFieldDescriptor, TextFieldDescriptor, CheckboxFieldDescriptor]
            String[] values = attribute.getPossibleValues();
            // A single possible value does not make a select list: for example, values {"x"} has
            // length 1, so the attribute falls through to the checkbox or text branch.
            if (values != null && values.length > 1) {
                // const fields
                fieldDescriptor = new SelectFieldDescriptor(key, desc, values);
            } else if (attribute.isTypeBoolean() != null && attribute.isTypeBoolean() == true) {
                // boolean
                fieldDescriptor = new CheckBoxFieldDescriptor(key, desc);
                // Every checkbox starts checked, because its default is the string "true".
                fieldDescriptor.setDefaultValue(Boolean.TRUE.toString());
            } else {
                // general text fields
                fieldDescriptor = new TextFieldDescriptor(key, desc, doEncrypt);
            }

            // handle required fields
            if (attribute.isRequired() != null && attribute.isRequired() == true) {
                // Like the other flags, a null required flag adds no validator.
                fieldDescriptor.addValidator(new RequiredFieldValidator());
            }

            // all done, finish up and add it
            if (fieldDescriptor != null) {
                descriptors.add(fieldDescriptor);
            }
        }

        // Sorting runs once, in place, after every attribute has been added.
        Collections.sort(descriptors, comparator);
        return descriptors;
    }
}

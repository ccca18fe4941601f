package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.Attributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.BaseAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.BooleanAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ReferenceAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.StringAttribute;
import com.teltatec.provisioner.mapping.FieldInfo;
import com.teltatec.provisioner.sdk.SaasPluginFieldInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * Builds the mapping field list from user attributes first, then group attributes not already
 * added. The result is ordered by ProvisionerFieldComparator.
 */
public class CPLv3ProvisionerFieldsBuilder implements ProvisionerFieldsBuilder {

    private final Comparator<FieldInfo> comparator = new ProvisionerFieldComparator();

    @Override
    public List<SaasPluginFieldInfo> build(Attributes userAttributes, Attributes groupAttributes) {
        List<SaasPluginFieldInfo> listToReturn = new ArrayList<SaasPluginFieldInfo>();

        /*
        * Keys already added from the user attributes, so group attributes
        * with the same key don't end up twice. "active" is a special
        * attribute that is kept out of the mapping UI.
        * */
        ArrayList<String> addedKeys = new ArrayList<>();

        // make attribute list from user attributes
        for (String attrKey : userAttributes.keySet()) {
            // "active" is skipped only on the user side. A group attribute with that key is still
            // added, because it never enters addedKeys.
            if (!Objects.equals(attrKey, ReferenceAttribute.ACTIVE.getKey())) {
                BaseAttribute ba = userAttributes.get(attrKey);
                listToReturn.add(make(ba));
                addedKeys.add(attrKey);
            }
        }

        // make attribute list from group attributes
        for (String attrKey : groupAttributes.keySet()) {
            // A group attribute whose key matches a user attribute is dropped, so the user version
            // wins.
            BaseAttribute ba = groupAttributes.get(attrKey);
            if(!addedKeys.contains(attrKey)){
                listToReturn.add(make(ba));
            }
        }

        // The final order comes from the comparator, whatever order the map keys were iterated in.
        Collections.sort(listToReturn, comparator);
        return listToReturn;
    }

    private SaasPluginFieldInfo make(BaseAttribute attribute) {
        String code = attribute.getKey();
        String label = attribute.getDisplayName();

        // is required is based on the create/update lifecycle
        boolean requiredOnCreate = false;
        boolean requiredOnUpdate = false;
        // A null flag counts as false. For example, create=null with update=true gives
        // required=true.
        if (attribute.isRequiredOnCreate() != null) {
            requiredOnCreate = attribute.isRequiredOnCreate();
        }
        if (attribute.isRequiredOnUpdate() != null) {
            requiredOnUpdate = attribute.isRequiredOnUpdate();
        }
        boolean required = requiredOnCreate || requiredOnUpdate;

        // unique flag is simple
        boolean unique = false;
        if (attribute.isUnique() != null) {
            unique = attribute.isUnique();
        }

        // default value may based on the type of attribute
        String defaultValue = null;

        // options can change based on picklists
        ArrayList<FieldInfo.Option> options = null;

        // Only string and boolean attributes carry a default; every other type leaves it null.
        if (attribute instanceof StringAttribute) {

            // handle special cases for strings
            StringAttribute strAttribute = (StringAttribute)attribute;

            // default value
            if (strAttribute.getDefaultValue() != null) {
                defaultValue = strAttribute.getDefaultValue();
            }

            // picklists
            if (strAttribute.getPicklistValues() != null && strAttribute.getPicklistValues().length > 0){
                // Each picklist value serves as both option name and label. A null or empty
                // picklist leaves options null, so no options are set.
                options = new ArrayList<FieldInfo.Option>();

                for (String name : strAttribute.getPicklistValues()) {
                    FieldInfo.Option option = new FieldInfo.Option(name, name);
                    options.add(option);
                }
            }

        } else if (attribute instanceof BooleanAttribute) {

            // handle special cases for boolean
            BooleanAttribute boolAttribute = (BooleanAttribute)attribute;

            // default value
            if (boolAttribute.getDefaultValue() != null) {
                // A boolean default is stored as its string form, for example "true".
                defaultValue = boolAttribute.getDefaultValue().toString();
            }
        }

        // ready to build the field
        // Multi-value is set only when a max count exists. A max of 1 gives single-valued, and 2
        // or more gives multi-valued. A null max leaves the field's own setting untouched.
        SaasPluginFieldInfo newField = new SaasPluginFieldInfo(code, label, required, unique);

        // only values that are distinct to the type, otherwise its null
        newField.setDefault(defaultValue);

        // range determines if it is multi-value
        if (attribute.getMaxNumberOfValues() != null)
            newField.setMultiValue(attribute.getMaxNumberOfValues().intValue() > 1);

        // only picklists that have values, otherwise its null
        if (options != null) newField.setOptions(options);

        return newField;
    }
}

/*
 * Turns user and group attribute metadata into a sorted list of SaasPluginFieldInfo descriptors.
 * User attributes are converted first, except the active reference attribute, and their keys are
 * recorded. Group attributes are then converted only when their key was not already added from
 * users. Each conversion goes through make, which derives required, unique, default value,
 * multi-value and picklist options. The finished list is ordered by ProvisionerFieldComparator.
 */
package com.teltatec.provisioner.saas.salesforce;

import com.teltatec.integrations.provisioner.salesforce.ResourceFieldKey;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.Attributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.BaseAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.BooleanAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ReferenceAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.StringAttribute;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata.ProvisionerFieldComparator;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata.ProvisionerFieldsBuilder;
import com.teltatec.provisioner.mapping.FieldInfo;
import com.teltatec.provisioner.sdk.SaasPluginFieldInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class SalesforceProvisionerFieldsBuilder implements ProvisionerFieldsBuilder{
    private final Comparator<FieldInfo> comparator = new ProvisionerFieldComparator();


    public SalesforceProvisionerFieldsBuilder() {
    }
    
    public List<SaasPluginFieldInfo> build(final Attributes userAttributes, final Attributes groupAttributes) {
        List<SaasPluginFieldInfo> listToReturn = new ArrayList<SaasPluginFieldInfo>();
        // Tracks user keys so a group attribute with the same key does not produce a second
        // descriptor; the skipped active key is not recorded here, so a group attribute with that
        // key is still added.
        ArrayList<String> addedKeys = new ArrayList<String>();
        
        for (String attrKey: userAttributes.keySet()) {

        	//Remove the "Active" status field from the user attributes since we
        	//want a static boolean and not a picklist value
        	if (Objects.equals(attrKey, ReferenceAttribute.ACTIVE.getKey()))
        		continue;
        	
        	BaseAttribute ba = userAttributes.get(attrKey);
        	listToReturn.add(make(ba));
        	addedKeys.add(attrKey);
        }
        
        for (String attrKey : groupAttributes.keySet()) {
        	BaseAttribute ba = groupAttributes.get(attrKey);
        	if (!addedKeys.contains(attrKey))
        		listToReturn.add(make(ba));
        }
        
        // The order is decided by the comparator, not by the order in which the attributes were
        // read.
        Collections.sort(listToReturn, comparator);
        return listToReturn;
    }
    
	private SaasPluginFieldInfo make(BaseAttribute attribute) {
		
        String code = attribute.getKey();
		String label = attribute.getDisplayName();
        // A null required or unique flag counts as false; a field is required when it is required
        // on either create or update.
        boolean requiredOnCreate = false;
        boolean requiredOnUpdate = false;
        if (attribute.isRequiredOnCreate() != null)
        	requiredOnCreate = attribute.isRequiredOnCreate();
        if (attribute.isRequiredOnUpdate() != null)
        	requiredOnUpdate = attribute.isRequiredOnUpdate();
        boolean required = requiredOnCreate || requiredOnUpdate;
        boolean unique = false;
        if (attribute.isUnique() != null)
        	unique = attribute.isUnique();
        // Only string and boolean attributes can supply a default value or options; other
        // attribute types leave both null.
        String defaultValue = null;
        ArrayList<FieldInfo.Option> options = null;
        
		if (attribute instanceof StringAttribute) {
			
            StringAttribute strAttribute = (StringAttribute)attribute;
            if (strAttribute.getDefaultValue() != null)
            	defaultValue = strAttribute.getDefaultValue();
            if (strAttribute.getPicklistValues() != null && strAttribute.getPicklistValues().length > 0 ) {
            	options = new ArrayList<FieldInfo.Option>();
            	boolean tokenize = false;
            	// Only role, permission set and profile picklists carry values of the form
            	// "id|label" that need splitting.
            	if (strAttribute.getKey().equals(ResourceFieldKey.USER_ROLE_ID.getLabel())
            			|| strAttribute.getKey().equals(ResourceFieldKey.PERMISSION_SETS.getLabel())
            			|| strAttribute.getKey().equals(ResourceFieldKey.PROFILE_ID.getLabel())) 
            	{
            		tokenize = true;
            	}
            	
            	for (String name: strAttribute.getPicklistValues()) {
            		FieldInfo.Option option = null;
            		// Picklist values of the form "id|label" are split into option value and label
            		if (tokenize && name.contains("|")) {
						// The split is at the first bar, so "r1|Admin" gives value "r1" and label
						// "Admin", while "a|b|c" gives value "a" and label "b|c".
						int idx = name.indexOf('|');
            			String id = name.substring(0, idx);
            			String optionLabel = name.substring(idx + 1);
            			option = new FieldInfo.Option(id, optionLabel);
            		} else 
            			option = new FieldInfo.Option(name, name);
                    options.add(option);
            	}
            }
		} else if (attribute instanceof BooleanAttribute) {
			
			BooleanAttribute boolAttribute = (BooleanAttribute)attribute;
			// A boolean default becomes its text form, for example "true".
			if (boolAttribute.getDefaultValue() != null)
				defaultValue = boolAttribute.getDefaultValue().toString();
		}
		
       	SaasPluginFieldInfo newField = new SaasPluginFieldInfo(code, label, required, unique);
        newField.setDefault(defaultValue);

        // A field is multi-valued when more than one value is allowed; with no maximum the field
        // keeps its default setting.
        if (attribute.getMaxNumberOfValues() != null) 
        	newField.setMultiValue(attribute.getMaxNumberOfValues().intValue() > 1);
        
        // Options are set only for a non-empty picklist, so an empty picklist leaves the field
        // without options.
        if (options != null)
        	newField.setOptions(options);
	    
		return newField;
	}
}

package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.groups;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.Attributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.ResourceAttributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Values;
import com.teltatec.provisioner.sdk.SaasGroupData;

/**
 * A helper for implementing group operations.
 *
 */
public abstract class GroupRequestBuilder {

    private String groupNameAttributeName;

    protected GroupRequestBuilder(String groupNameAttributeName){
        this.groupNameAttributeName = groupNameAttributeName;
    }

    /**
     * Builds a collection of group resource attributes from the SaasGroupData using the collection of attribute descriptors.
     * @param saasGroupData -
     * @param attributes -
     * @return a ResourceAttributes instance
     */
    protected ResourceAttributes buildAttributes(SaasGroupData saasGroupData, Attributes attributes) {

        ResourceAttributes groupAttributes = new ResourceAttributes();

        // Every kept key gets an empty-string placeholder, and populate then fills only the
        // group-name key, so all other keys stay empty.
        for (String attributeKey : attributes.keySet()) {
            groupAttributes.add(attributeKey, new String());
        }

        groupAttributes = populate(saasGroupData, groupAttributes);
        return groupAttributes;
    }

    private ResourceAttributes populate(SaasGroupData saasGroupData, ResourceAttributes groupAttributes){

        // Iterate through keys.  For now, we are just mapping the Saas Group Name into the CPL values
        for(String attrKey: groupAttributes.keySet()){
            // Compares against the resolved name, so a null or empty configured name matches the
            // key "name".
            if(attrKey.equals(getGroupNameAttributeName())){
                Values values = new Values();
                values.add(saasGroupData.getName());
                groupAttributes.add(getGroupNameAttributeName(),values);
            }
        }
        return groupAttributes;
    }

    /**
     * Falls back to "name" for both null and empty, whereas the factory's getter falls back only
     * for null.
     */
    private String getGroupNameAttributeName(){
        if(groupNameAttributeName == null || groupNameAttributeName.isEmpty()){
            return "name";
        }else{
            return groupNameAttributeName;
        }
    }
}

/*
 * Shared base for user request builders that turns SaaS user data into resource attributes.
 * buildAttributes first records the activation attribute, then seeds each descriptor key that has
 * a value in the user data with an empty placeholder. populate then adds the user data's values
 * for every key present in the result. The activation name and polarity are fixed at construction.
 */
package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.Attributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.ResourceAttributes;
import com.teltatec.provisioner.sdk.SaasUserData;

import java.util.List;
import java.util.Set;

/**
 * A helper for implementing user operations.
 *
 */
public abstract class UserRequestBuilder {

    /**
     * Name under which the derived active flag is written both into the user data and into the
     * result.
     */
    private String activationAttributeName;
    private boolean activeState;

    protected UserRequestBuilder(String activationAttributeName, boolean activeState){
        this.activationAttributeName = activationAttributeName;
        this.activeState = activeState;
    }

    /**
     * Builds a collection of resource attributes from the SaasUserData using the collection of attribute descriptors.
     * @param saasUserData - saas user data
     * @param attributes - attributes
     * @return a ResourceAttributes instance
     */
    protected ResourceAttributes buildAttributes(SaasUserData saasUserData, Attributes attributes) {

        String isActiveValue = null;
        ResourceAttributes userAttributes = new ResourceAttributes();

        // AWS SSO Active State
        if (this.activeState) {
            isActiveValue = saasUserData.isAccountEnabled() + "";
        } else {
            isActiveValue = !saasUserData.isAccountEnabled() + "";
        }
        // This writes into the caller's SaasUserData, so the activation attribute is also seen by
        // populate and by anyone else holding that object.
        saasUserData.addAttribute(activationAttributeName, isActiveValue);
        userAttributes.add(activationAttributeName, isActiveValue);

        for (String attributeKey : attributes.keySet()) {
            if (attributeExistsInSaasUserData(saasUserData, attributeKey)) {
                // The empty placeholder only marks the key as wanted, and populate supplies the
                // real values. Keys with no first value in the user data are left out entirely.
                userAttributes.add(attributeKey, new String());
            }
        }

        userAttributes = populate(saasUserData, userAttributes);

        return userAttributes;
    }

    private ResourceAttributes populate(SaasUserData saasUserData, ResourceAttributes userAttributes){

        Set<String> attributeKeys = saasUserData.getAttributeMap().keySet();
        for(String key: attributeKeys){
            // Keys of the user data not already in the result are skipped, so only seeded keys and
            // the activation attribute receive values here.
            if(userAttributes.get(key)!=null)
                userAttributes.add(key,(List<String>)saasUserData.getAttributeValues(key));
        }
        return userAttributes;
    }
    private boolean attributeExistsInSaasUserData(SaasUserData saasUserData, String attributeKey) {
        return saasUserData.getAttributeFirstValue(attributeKey) != null;
    }
}

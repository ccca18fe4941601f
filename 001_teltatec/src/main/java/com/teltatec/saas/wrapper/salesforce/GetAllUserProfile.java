/*
 * Extends UserProfile with a single GetAllUserAttributes value, which callers read and replace
 * through a plain getter and setter.
 */
package com.teltatec.saas.wrapper.salesforce;

public class GetAllUserProfile extends UserProfile {

    /**
     * The salesforce user profile attributes.
     */
    private GetAllUserAttributes attributes;

    public GetAllUserAttributes getAttributes() {
        return attributes;
    }

    /**
     * Stores the given reference without checks, so passing null clears the attributes.
     */
    public void setAttributes(GetAllUserAttributes att) {
        this.attributes = att;
    }
}

package com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.patch;

/**
 * A value wrapped in an object, written as {"value":...}; used for the entries of a multi-valued
 * attribute such as a group's members.
 */
public class PatchValue {

    private final String value;

    public PatchValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "PatchValue [value=" + value + "]";
    }

}

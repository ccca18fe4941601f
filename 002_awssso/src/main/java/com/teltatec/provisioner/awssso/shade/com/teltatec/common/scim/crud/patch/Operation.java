package com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.patch;

import com.teltatec.provisioner.awssso.shade.com.fasterxml.jackson.annotation.JsonInclude;
import com.teltatec.provisioner.awssso.shade.com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * One SCIM PATCH operation, written as {"op":...,"path":...,"value":...}. Null members are left
 * out whatever the mapper's own inclusion setting, so a "remove" carries no "value". The value can
 * be a String, a Boolean, a list of maps or a list of {@link PatchValue}.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"op", "path", "value"})
public class Operation {

    private String op;
    private String path;
    private Object value;

    public Operation() {
    }

    public Operation(String op) {
        this.op = op;
    }

    public Operation(String op, String path) {
        this.op = op;
        this.path = path;
    }

    public Operation(String op, String path, Object value) {
        this.op = op;
        this.path = path;
        this.value = value;
    }

    public String getOp() {
        return op;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "Operation [op=" + op + ", path=" + path + ", value=" + value + "]";
    }

}

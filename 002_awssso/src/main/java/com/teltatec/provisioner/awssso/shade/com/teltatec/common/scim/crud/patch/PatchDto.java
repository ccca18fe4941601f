package com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.patch;

import com.teltatec.provisioner.awssso.shade.com.fasterxml.jackson.annotation.JsonProperty;
import com.teltatec.provisioner.awssso.shade.com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Body of a SCIM PATCH request (RFC 7644, section 3.5.2), written as
 * {"schemas":["urn:ietf:params:scim:api:messages:2.0:PatchOp"],"Operations":[...]}.
 * The annotations are the relocated Jackson ones, which the relocated ObjectMapper reads.
 */
@JsonPropertyOrder({"schemas", "Operations"})
public class PatchDto {

    /**
     * The only schema a PatchOp message carries.
     */
    public static final String PATCH_OP_SCHEMA = "urn:ietf:params:scim:api:messages:2.0:PatchOp";

    private static final List<String> SCHEMAS = Collections.singletonList(PATCH_OP_SCHEMA);

    private final List<Operation> operations;

    /**
     * Copies the list, so a sub-list view of a longer list can be passed safely. A null list gives
     * no operations.
     */
    public PatchDto(List<Operation> operations) {
        this.operations = operations != null ? new ArrayList<>(operations) : new ArrayList<>();
    }

    public List<String> getSchemas() {
        return SCHEMAS;
    }

    /**
     * Written under "Operations", the spelling RFC 7644 uses. The list is read-only.
     */
    @JsonProperty("Operations")
    public List<Operation> getOperations() {
        return Collections.unmodifiableList(operations);
    }

    @Override
    public String toString() {
        return "PatchDto [Operations=" + operations + "]";
    }

}

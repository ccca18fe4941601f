/*
 * Reports the outcome of a group update batch as a list of group attempts, each holding a group
 * and any resource exceptions; the "type" value "UPDATE_GROUPS" declared on Response selects this
 * class when JSON is read back.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;

/**
 * Contains Mapped Successful and Failed Update Group Attempts
 */
public final class UpdateGroupsResponse extends BatchGroupsResponse {

    private static final long serialVersionUID = -6826467026523229249L;

    public UpdateGroupsResponse() {
        super();
        // Starts with an empty attempt list instead of leaving it unset.
        super.setGroupAttempts(new GroupAttempts());
    }

    public UpdateGroupsResponse(GroupAttempts groupAttempts) {
        super();
        super.setGroupAttempts(groupAttempts);
    }

    @Override
    @JsonIgnore
    public CapabilityType getCapabilityType() {
        // JsonIgnore keeps this fixed value out of the JSON body, where the subtype is carried by
        // the "type" property instead.
        return CapabilityType.UPDATE_GROUPS;
    }

}

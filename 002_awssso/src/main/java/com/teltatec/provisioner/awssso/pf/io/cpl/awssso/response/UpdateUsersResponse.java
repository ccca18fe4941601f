/*
 * Carries the user attempts of an update batch, tagged "UPDATE_USERS" for polymorphic JSON, with
 * successful users recoverable through UserAttempts.getSuccessfulUsers.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;

/**
 * Contains Mapped Successful and Failed Update User Attempts
 */
public final class UpdateUsersResponse extends BatchUsersResponse {

    private static final long serialVersionUID = 5065111928960683795L;

    public UpdateUsersResponse() {
        super();
        super.setUserAttempts(new UserAttempts());
    }

    public UpdateUsersResponse(UserAttempts userAttempts) {
        super();
        super.setUserAttempts(userAttempts);
    }

    @Override
    @JsonIgnore
    public CapabilityType getCapabilityType() {
        // Left out of JSON by JsonIgnore; on reading, the subtype comes from the "type" property
        // declared on Response.
        return CapabilityType.UPDATE_USERS;
    }

}

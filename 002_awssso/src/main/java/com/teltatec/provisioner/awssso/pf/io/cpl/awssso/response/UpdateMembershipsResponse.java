/*
 * Holds per-membership outcomes of an update batch; MembershipAttempts.getSuccessfulMemberships
 * later keeps only the attempts that have a membership and no resource exceptions.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;

/**
 * Contains Mapped Successful and Failed Update Membership Attempts
 */
public final class UpdateMembershipsResponse extends BatchMembershipsResponse {

    private static final long serialVersionUID = -3237607688422396629L;

    public UpdateMembershipsResponse() {
        super();
        // Starts from an empty MembershipAttempts, so a new response reports zero attempts rather
        // than having none set.
        super.setMembershipAttempts(new MembershipAttempts());
    }

    public UpdateMembershipsResponse(MembershipAttempts membershipAttempts) {
        super();
        super.setMembershipAttempts(membershipAttempts);
    }

    @Override
    @JsonIgnore
    public CapabilityType getCapabilityType() {
        return CapabilityType.UPDATE_MEMBERSHIPS;
    }

}

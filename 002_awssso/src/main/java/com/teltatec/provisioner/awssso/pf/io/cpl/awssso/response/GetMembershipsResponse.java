package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;

/**
 * A read-only response object for supporting the getMemberships() interface.
 */
public final class GetMembershipsResponse extends BatchMembershipsResponse {

    private static final long serialVersionUID = -5831124472123031730L;

    /**
     * Default no arg constructor
     */
    public GetMembershipsResponse() {
        super();
        // Starts with empty attempts, so a response built with no arguments never holds null
        // attempts.
        setMembershipAttempts(new MembershipAttempts());
    }

    /**
     * Constructor
     *
     * @param membershipAttempts A list of membership attempts that associate the successful
     * membership results with any failed requests.
     */
    public GetMembershipsResponse(final MembershipAttempts membershipAttempts) {
        super();
        // Uses the inherited setter, so the attempts are stored where BatchMembershipsResponse
        // keeps them.
        setMembershipAttempts(membershipAttempts);
    }

    /**
     * Not serialized. The value is fixed by the class.
     */
    @JsonIgnore
    @Override
    public CapabilityType getCapabilityType() {
        return CapabilityType.GET_MEMBERSHIPS;
    }
}

package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Membership;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Memberships;

import java.util.ArrayList;

/**
 * List of Membership Attempts which track individual Memberships failures
 */
public final class MembershipAttempts extends ArrayList<MembershipAttempt> {

    private static final long serialVersionUID = -5596995492621532121L;

    /**
     * Add Successful Memberships to List
     * @param memberships Memberships to add to list
     */
    public void addSuccessfulMemberships(Memberships memberships) {
        // A null or empty Memberships adds nothing. Each membership becomes an attempt with no
        // exceptions.
        if (memberships != null && !memberships.isEmpty()) {
            for (Membership membership : memberships) {
                MembershipAttempt membershipAttempt = new MembershipAttempt();
                membershipAttempt.setMembership(membership);
                add(membershipAttempt);
            }
        }
    }

    /**
     * Get Successful Memberships from Attempt List
     * @return Successful Memberships
     */
    public Memberships getSuccessfulMemberships() {
        Memberships memberships = new Memberships();
        for (MembershipAttempt membershipAttempt : this) {
            // An attempt holding both a membership and exceptions failed, so it is not returned.
            if (membershipAttempt.getMembership() != null && !membershipAttempt.hasResourceExceptions()) {
                memberships.add(membershipAttempt.getMembership());
            }
        }
        return memberships;
    }

}

package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.PageFields;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.PullState;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Membership;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Memberships;

/**
 * A read-only response object for supporting the getChangedMemberships() interface.
 */
public final class GetChangedMembershipsResponse extends PagedResponse {

    /**
     * This is the default constructor.
     */
    public GetChangedMembershipsResponse() {

        // All three parts start empty, so getAllMemberships and the getters work on a response
        // built with no arguments.
        super();
        pullState = new PullState();
        changedMemberships = new Memberships();
        deletedMemberships = new Memberships();
    }

    /**
     * The constructor for the response.
     *
     *@param changedMemberships  The changed memberships will not be null.
     *@param deletedMemberships  The deleted memberships will not be null.
     */

    public GetChangedMembershipsResponse(final Memberships changedMemberships, final Memberships deletedMemberships) {
        // Both membership sets are stored as given. They must be non-null because
        // getAllMemberships iterates over each one.
        super();
        pullState = new PullState();
        this.changedMemberships = changedMemberships;
        this.deletedMemberships = deletedMemberships;
    }

    /**
     * Constructor
     *
     * @param changedMemberships The changed memberships will not be null.
     * @param deletedMemberships The deleted memberships will not be null.
     * @param pageFields    Required when paging is enabled.
     */
    public GetChangedMembershipsResponse(final Memberships changedMemberships, final Memberships deletedMemberships,
                                         final PageFields pageFields) {
        // Same as the two-argument form, but the paging details are handed to PagedResponse.
        super(pageFields);
        pullState = new PullState();
        this.changedMemberships = changedMemberships;
        this.deletedMemberships = deletedMemberships;
    }

    /**
     * Constructor
     *
     * @param changedMemberships The changed memberships will not be null.
     * @param deletedMemberships The deleted memberships will not be null.
     * @param pullState     the opaque state needed to pull the next request. This represents the current state for this request (but used for the next pull). The field inside may be null when not in use. The ID should
     *                      not include any delta identifier used for fetching the next delta pull it is managed by PD.
     */
    public GetChangedMembershipsResponse(final Memberships changedMemberships, final Memberships deletedMemberships, final PullState pullState) {
        // The caller's pull state replaces the empty default. It carries what the next pull needs.
        super();
        this.pullState = pullState;
        this.changedMemberships = changedMemberships;
        this.deletedMemberships = deletedMemberships;
    }

    /**
     * Constructor
     *
     * @param changedMemberships The changed memberships will not be null.
     * @param deletedMemberships The deleted memberships will not be null.
     * @param pageFields    Required when paging is enabled.
     * @param pullState     the opaque state needed to pull the next request. This represents the current state for this request (but used for the next pull). The field inside may be null when not in use. The ID should
     *                      not include any delta identifier used for fetching the next delta pull it is managed by PD.
     */
    public GetChangedMembershipsResponse(final Memberships changedMemberships, final Memberships deletedMemberships,
                                         final PageFields pageFields, final PullState pullState) {
        // Takes both paging details and the caller's pull state. No default is created here.
        super(pageFields);
        this.pullState = pullState;
        this.changedMemberships = changedMemberships;
        this.deletedMemberships = deletedMemberships;
    }

    /**
     * Returns all the changed and deleted memberships for this response.
     *
     * @return - A {@code Memberships} object consisting of all the changed and deleted memberships attributes to be provisioned
     * from this response.
     */
    public Memberships getAllMemberships() {
        // A new Memberships is built on every call, so adding to the result does not change either
        // stored set.
        final Memberships allMemberships = new Memberships();

        // Changed memberships are added first, then deleted ones. If both sets are empty, the
        // result is an empty Memberships.
        for (final Membership r : changedMemberships) {
            allMemberships.add(r);
        }

        for (final Membership r : deletedMemberships) {
            allMemberships.add(r);
        }

        return allMemberships;
    }

    /**
     * Returns all the changed memberships for this response.
     *
     * @return - A {@code Memberships} object consisting of all the changed memberships attributes to be provisioned
     * from this response.
     */
    public Memberships getChangedMemberships() {
        // Returns the stored object itself, not a copy, so edits through it show in
        // getAllMemberships.
        return changedMemberships;
    }

    /**
     * Returns all the deleted memberships for this response.
     *
     * @return - A {@code Memberships} object consisting of all the deleted memberships attributes to be provisioned
     * from this response.
     */
    public Memberships getDeletedMemberships() {
        // Returns the stored object itself, not a copy.
        return deletedMemberships;
    }

    /**
     * Returns the PullState for this response.
     *
     * @return - A {@code PullState} object consisting of the pull state for associated request resource.
     */
    public PullState getPullState() {
        return pullState;
    }

    /**
     * Every constructor assigns all three fields, and none can be reassigned afterwards.
     */
    private final PullState pullState;
    private final Memberships changedMemberships;
    private final Memberships deletedMemberships;

    /**
     * Serialized instances depend on this value, so change it only together with the serialized
     * form.
     */
    private static final long serialVersionUID = 7703832496330293636L;

    @JsonIgnore
    @Override
    public CapabilityType getCapabilityType() {
        return CapabilityType.GET_CHANGED_MEMBERSHIPS;
    }
}

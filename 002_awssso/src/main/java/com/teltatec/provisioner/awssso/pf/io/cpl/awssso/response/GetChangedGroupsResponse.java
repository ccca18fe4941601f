package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.PageFields;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.PullState;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Group;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Groups;

/**
 * A read-only response object for supporting the getChangedGroups() interface.
 */
public final class GetChangedGroupsResponse extends PagedResponse {

    /**
     * This is the default constructor.
     */
    public GetChangedGroupsResponse() {

        // All three parts start empty, so getAllGroups and the getters work on a response built
        // with no arguments.
        super();
        pullState = new PullState();
        changedGroups = new Groups();
        deletedGroups = new Groups();
    }

    /**
     * The constructor For the response.
     *
     *@param changedGroups  The changed groups will not be null.
     *@param deletedGroups  The deleted groups will not be null.
     */

    public GetChangedGroupsResponse(final Groups changedGroups, final Groups deletedGroups) {
        // Both group sets are stored as given. They must be non-null because getAllGroups iterates
        // over each one.
        super();
        pullState = new PullState();
        this.changedGroups = changedGroups;
        this.deletedGroups = deletedGroups;
    }

    /**
     * Constructor
     *
     * @param changedGroups The changed groups will not be null.
     * @param deletedGroups The deleted groups will not be null.
     * @param pageFields    Required when paging is enabled.
     */
    public GetChangedGroupsResponse(final Groups changedGroups, final Groups deletedGroups, final PageFields pageFields) {
        // Same as the two-argument form, but the paging details are handed to PagedResponse.
        super(pageFields);
        pullState = new PullState();
        this.changedGroups = changedGroups;
        this.deletedGroups = deletedGroups;
    }

    /**
     * Constructor
     *
     * @param changedGroups The changed groups will not be null.
     * @param deletedGroups The deleted groups will not be null.
     * @param pullState     the opaque state needed to pull the next request. This represents the current state for this request (but used for the next pull). The field inside may be null when not in use. The ID should
     *                      not include any delta identifier used for fetching the next delta pull it is managed by PD.
     */
    public GetChangedGroupsResponse(final Groups changedGroups, final Groups deletedGroups, final PullState pullState) {
        // The caller's pull state replaces the empty default. It carries what the next pull needs.
        super();
        this.pullState = pullState;
        this.changedGroups = changedGroups;
        this.deletedGroups = deletedGroups;
    }

    /**
     * Constructor
     *
     * @param changedGroups The changed groups will not be null.
     * @param deletedGroups The deleted groups will not be null.
     * @param pageFields    Required when paging is enabled.
     * @param pullState     the opaque state needed to pull the next request. This represents the current state for this request (but used for the next pull). The field inside may be null when not in use. The ID should
     *                      not include any delta identifier used for fetching the next delta pull it is managed by PD.
     */
    public GetChangedGroupsResponse(final Groups changedGroups, final Groups deletedGroups, final PageFields pageFields, final PullState pullState) {
        // Takes both paging details and the caller's pull state. No default is created here.
        super(pageFields);
        this.pullState = pullState;
        this.changedGroups = changedGroups;
        this.deletedGroups = deletedGroups;
    }

    /**
     * Returns all the changed and deleted groups for this response.
     *
     * @return - A {@code Groups} object consisting of all the changed and deleted groups attributes to be provisioned
     * from this response.
     */
    public Groups getAllGroups() {
        // A new Groups is built on every call, so adding to the result does not change
        // changedGroups or deletedGroups.
        final Groups allGroups = new Groups();

        // Changed groups are added first, then deleted ones. If both sets are empty, the result is
        // an empty Groups.
        for (final Group r : changedGroups) {
            allGroups.add(r);
        }

        for (final Group r : deletedGroups) {
            allGroups.add(r);
        }

        return allGroups;
    }

    /**
     * Returns all the groups to be updated for this response.
     *
     * @return - A {@code Groups} object consisting of all the updated groups attributes to be provisioned
     * from this response.
     */
    public Groups getChangedGroups() {
        // Returns the stored object itself, so changes made through it also show in later
        // getAllGroups results.
        return changedGroups;
    }

    /**
     * Returns all the deleted groups for this response.
     *
     * @return - A {@code Groups} object consisting of all the deleted groups attributes to be provisioned
     * from this response.
     */
    public Groups getDeletedGroups() {
        return deletedGroups;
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
     * Declared after the methods. Every constructor assigns all three, and none can be reassigned
     * later.
     */
    private final PullState pullState;
    private final Groups changedGroups;
    private final Groups deletedGroups;

    /**
     * Serialized instances depend on this value, so change it only together with the serialized
     * form.
     */
    private static final long serialVersionUID = 7703832496330293636L;

    @JsonIgnore
    @Override
    public CapabilityType getCapabilityType() {
        return CapabilityType.GET_CHANGED_GROUPS;
    }
}

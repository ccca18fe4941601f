package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.PageFields;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.PullState;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Group;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Memberships;

/**
 * A read-only response object for supporting the getMembersOfGroup() interface.
 */
public final class GetMembersOfGroupResponse extends PagedResponse {

    /**
     * Public constructor
     */
    public GetMembersOfGroupResponse() {

        // Group, pull state and memberships all start empty, so every getter returns a non-null
        // object on a response built with no arguments.
        super();
        group = new Group();
        pullState = new PullState();
        memberships = new Memberships();
    }

    /**
     * Public constructor
     *
     * @param memberships that needs to be provisioned.
     */
    public GetMembersOfGroupResponse(final Memberships memberships) {

        // Takes only memberships. The group is left as a new empty Group, not null.
        super();
        group = new Group();
        pullState = new PullState();
        this.memberships = memberships;
    }

    /**
     * Public constructor
     *
     * @param memberships that needs to be provisioned.
     * @param group       for which the memberships are requested.
     */
    public GetMembersOfGroupResponse(final Memberships memberships, final Group group) {
        // The caller's group replaces the empty default. A new pull state is still created.
        super();
        this.group = group;
        pullState = new PullState();
        this.memberships = memberships;
    }

    /**
     * Public constructor
     *
     * @param memberships that needs to be provisioned.
     * @param group       for which the memberships are requested.
     * @param pageFields  Required when paging is enabled.
     */
    public GetMembersOfGroupResponse(final Memberships memberships, final Group group, final PageFields pageFields) {
        // Same as the two-argument form, but the paging details are handed to PagedResponse.
        super(pageFields);
        this.group = group;
        pullState = new PullState();
        this.memberships = memberships;
    }

    /**
     * Public constructor
     *
     * @param memberships that needs to be provisioned.
     * @param group       for which the memberships are requested.
     * @param pullState   the opaque state needed to pull the next request. This represents
     *                    the current state for this request (but used for the next pull).
     *                    The field inside may be null when not in use. The ID should not include any delta identifier used for fetching the next page.
     *                    The ID should not include any delta identifier used for fetching the next delta pull.
     *                    This will be managed by PD.
     */
    public GetMembersOfGroupResponse(final Memberships memberships, final Group group, final PullState pullState) {
        // The caller's pull state replaces the empty default. It carries what the next pull needs.
        super();
        this.group = group;
        this.pullState = pullState;
        this.memberships = memberships;
    }

    /**
     * Public constructor
     *
     * @param memberships that needs to be provisioned.
     * @param group       for which the memberships are requested.
     * @param pageFields  Required when paging is enabled.
     * @param pullState   the opaque state needed to pull the next request. This represents
     *                    the current state for this request (but used for the next pull).
     *                    The field inside may be null when not in use. The ID should not include any delta identifier used for fetching the next page.
     *                    The ID should not include any delta identifier used for fetching the next delta pull.
     *                    This will be managed by PD.
     */

    public GetMembersOfGroupResponse(final Memberships memberships, final Group group, final PageFields pageFields, final PullState pullState) {
        // Takes paging details, group and pull state from the caller. No default is created here.
        super(pageFields);
        this.group = group;
        this.pullState = pullState;
        this.memberships = memberships;
    }

    /**
     * Returns group for this response.
     *
     * @return - A {@link Group} object consisting of all attributes to be provisioned
     * from this response.
     */

    public Group getGroup() {
        // Returns the stored object itself, not a copy.
        return group;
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
     * Returns the membership for this response.
     *
     * @return - A {@code Memberships} object consisting of all the membership to be provisioned
     * from this response.
     */
    public Memberships getMemberships() {
        // Returns the stored object itself, not a copy.
        return memberships;
    }

    /**
     * Every constructor assigns all three fields. Those without a group or pull state argument
     * fill in new empty objects.
     */
    private final Group group;
    private final PullState pullState;
    private final Memberships memberships;

    /**
     * Serialized instances depend on this value, so change it only together with the serialized
     * form.
     */
    private static final long serialVersionUID = 3281602583664090562L;

    @JsonIgnore
    @Override
    public CapabilityType getCapabilityType() {
        return CapabilityType.GET_MEMBERS_OF_GROUP;
    }
}

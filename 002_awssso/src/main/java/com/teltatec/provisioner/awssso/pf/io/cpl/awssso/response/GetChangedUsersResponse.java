package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.PageFields;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.PullState;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.User;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Users;

/**
 * A read-only response object for supporting the getChangedUsers() interface.
 */
public final class GetChangedUsersResponse extends PagedResponse {

    /**
     * This is the default constructor.
     */
    public GetChangedUsersResponse() {

        // All three parts start empty, so getAllUsers and the getters work on a response built
        // with no arguments.
        super();
        pullState = new PullState();
        changedUsers = new Users();
        deletedUsers = new Users();
    }

    /**
     * The constructor For the response.
     *
     *@param changedUsers  The changed users will not be null.
     *@param deletedUsers  The deleted users will not be null.
     */

    public GetChangedUsersResponse(final Users changedUsers, final Users deletedUsers) {
        // Both user sets are stored as given. They must be non-null because getAllUsers iterates
        // over each one.
        super();
        pullState = new PullState();
        this.changedUsers = changedUsers;
        this.deletedUsers = deletedUsers;
    }

    /**
     * Constructor
     *
     * @param changedUsers The changed users will not be null.
     * @param deletedUsers The deleted users will not be null.
     * @param pageFields    Required when paging is enabled.
     */
    public GetChangedUsersResponse(final Users changedUsers, final Users deletedUsers, final PageFields pageFields) {
        // Same as the two-argument form, but the paging details are handed to PagedResponse.
        super(pageFields);
        pullState = new PullState();
        this.changedUsers = changedUsers;
        this.deletedUsers = deletedUsers;
    }

    /**
     * Constructor
     *
     * @param changedUsers The changed users will not be null.
     * @param deletedUsers The deleted users will not be null.
     * @param pullState     the opaque state needed to pull the next request. This represents the current state for this request (but used for the next pull). The field inside may be null when not in use. The ID should
     *                      not include any delta identifier used for fetching the next delta pull it is managed by PD.
     */
    public GetChangedUsersResponse(final Users changedUsers, final Users deletedUsers, final PullState pullState) {
        // The caller's pull state replaces the empty default. It carries what the next pull needs.
        super();
        this.pullState = pullState;
        this.changedUsers = changedUsers;
        this.deletedUsers = deletedUsers;
    }

    /**
     * Constructor
     *
     * @param changedUsers The changed users will not be null.
     * @param deletedUsers The deleted users will not be null.
     * @param pageFields    Required when paging is enabled.
     * @param pullState     the opaque state needed to pull the next request. This represents the current state for this request (but used for the next pull). The field inside may be null when not in use. The ID should
     *                      not include any delta identifier used for fetching the next delta pull it is managed by PD.
     */
    public GetChangedUsersResponse(final Users changedUsers, final Users deletedUsers, final PageFields pageFields, final PullState pullState) {
        // Takes both paging details and the caller's pull state. No default is created here.
        super(pageFields);
        this.pullState = pullState;
        this.changedUsers = changedUsers;
        this.deletedUsers = deletedUsers;
    }

    /**
     * Returns all the users for this response.
     *
     * @return - A {@code Users} object consisting of all the changed and deleted users attributes to be provisioned
     * from this response.
     */
    public Users getAllUsers() {
        // A new Users is built on every call, so adding to the result leaves changedUsers and
        // deletedUsers unchanged.
        final Users allUsers = new Users();

        // Changed users are added first, then deleted ones. If both sets are empty, the result is
        // an empty Users.
        for (final User r : changedUsers) {
            allUsers.add(r);
        }

        for (final User r : deletedUsers) {
            allUsers.add(r);
        }

        return allUsers;
    }

    /**
     * Returns all the changed users for this response.
     *
     * @return - A {@code Users} object consisting of all the changed users attributes to be provisioned
     * from this response.
     */
    public Users getChangedUsers() {
        // Returns the stored object itself, so changes made through it show in later getAllUsers
        // results.
        return changedUsers;
    }

    /**
     * Returns all the deleted users for this response.
     *
     * @return - A {@code Users} object consisting of all the deleted users attributes to be provisioned
     * from this response.
     */
    public Users getDeletedUsers() {
        return deletedUsers;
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
    private final Users changedUsers;
    private final Users deletedUsers;

    /**
     * Serialized instances depend on this value, so change it only together with the serialized
     * form.
     */
    private static final long serialVersionUID = 7703832496330293636L;

    @JsonIgnore
    @Override
    public CapabilityType getCapabilityType() {
        return CapabilityType.GET_CHANGED_USERS;
    }
}

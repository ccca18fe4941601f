package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.PageFields;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.PullState;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Users;

/**
 * A read-only response object for supporting the getAllUsers() interface.
 */
public final class GetAllUsersResponse extends PagedResponse {

    private static final long serialVersionUID = 3305364691972047418L;

    /**
     * Never reassigned after construction. Constructors without a pullState argument put in a new
     * PullState, so only a caller-supplied null can make getPullState return null.
     */
    private final PullState pullState;
    private final Users users;

    /** Empty constructor. */
    public GetAllUsersResponse() {
        // With no arguments, both parts start empty rather than null, so a response with nothing
        // to report can still be read safely.
        super();
        pullState = new PullState();
        users = new Users();
    }

    /**
     * Constructor
     *
     * @param users - The users
     */
    public GetAllUsersResponse(final Users users) {
        super();
        pullState = new PullState();
        this.users = users;
    }

    /**
     * Constructor
     *
     * @param users - The users.
     * @param pageFields - Required when paging is enabled.
     */
    public GetAllUsersResponse(final Users users, final PageFields pageFields) {
        // Page fields go to PagedResponse. Constructors without them call the no-arg super
        // constructor.
        super(pageFields);
        pullState = new PullState();
        this.users = users;
    }

    /**
     * Constructor
     *
     * @param users - The users.
     * @param pullState - pullState.
     */
    public GetAllUsersResponse(final Users users, final PullState pullState) {
        super();
        // The caller's pull state is kept as given, instead of the fresh one the other
        // constructors create.
        this.pullState = pullState;
        this.users = users;
    }

    /**
     * Constructor
     *
     * @param users - The users.
     * @param pageFields - Required when paging is enabled.
     * @param pullState - pullState.
     */
    public GetAllUsersResponse(final Users users, final PageFields pageFields, final PullState pullState) {
        super(pageFields);
        this.pullState = pullState;
        this.users = users;
    }

    /**
     * Returns the users for this response.
     *
     * @return - A {@code Users} object consisting of all users.
     */
    public Users getUsers() {
        return users;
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
     * Jackson skips this property. The capability type comes from the class itself and is not read
     * from or written to the payload.
     */
    @JsonIgnore
    @Override
    public CapabilityType getCapabilityType() {
        return CapabilityType.GET_ALL_USERS;
    }

}

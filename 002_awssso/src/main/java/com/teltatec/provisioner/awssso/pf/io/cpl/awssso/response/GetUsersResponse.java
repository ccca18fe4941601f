package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;

/**
 * A read-only response object for supporting the getUsers() interface.
 */
public final class GetUsersResponse extends BatchUsersResponse {

    private static final long serialVersionUID = 6256561114092289397L;

    /**
     * Default no arg constructor
     */
    public GetUsersResponse() {
        super();
        // Starts with empty attempts, so a response built with no arguments never holds null
        // attempts.
        setUserAttempts(new UserAttempts());
    }

    /**
     * Constructor
     *
     * @param userAttempts A list of user attempts that associate the successful
     * user results with any failed requests.
     */
    public GetUsersResponse(final UserAttempts userAttempts) {
        super();
        // Uses the inherited setter, so the attempts are stored where BatchUsersResponse keeps
        // them.
        setUserAttempts(userAttempts);
    }

    /**
     * Not serialized. The value is fixed by the class.
     */
    @JsonIgnore
    @Override
    public CapabilityType getCapabilityType() {
        return CapabilityType.GET_USERS;
    }
}

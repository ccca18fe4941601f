package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;

/**
 * A read-only response object for supporting the getGroups() interface.
 */
public final class GetGroupsResponse extends BatchGroupsResponse {

    private static final long serialVersionUID = 6853666981831088022L;

    /**
     * Default no arg constructor
     */
    public GetGroupsResponse() {
        super();
        // Starts with empty attempts, so a response built with no arguments never holds null
        // attempts.
        setGroupAttempts(new GroupAttempts());
    }

    /**
     * Constructor
     *
     * @param groupAttempts A list of group attempts that associate the successful
     * group results with any failed requests.
     */
    public GetGroupsResponse(final GroupAttempts groupAttempts) {
        super();
        // Uses the inherited setter, so the attempts are stored where BatchGroupsResponse keeps
        // them.
        setGroupAttempts(groupAttempts);
    }

    /**
     * Not serialized. The value is fixed by the class.
     */
    @JsonIgnore
    @Override
    public CapabilityType getCapabilityType() {
        return CapabilityType.GET_GROUPS;
    }
}

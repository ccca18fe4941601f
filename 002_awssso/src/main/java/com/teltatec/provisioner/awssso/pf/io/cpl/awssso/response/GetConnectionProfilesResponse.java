/*
 * Mutable response holding connection profiles that are filled in after construction through
 * setConnectionProfiles; getCapabilityType reports GET_CONNECTION_PROFILES.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ConnectionProfiles;

/**
 * A read-only response object for supporting the getConnectionProfiles() interface.
 */
public final class GetConnectionProfilesResponse extends Response {

	private static final long serialVersionUID = 7765025940419075471L;

	private ConnectionProfiles connectionProfiles;

	/**
	 * Public constructor
	 */
	public GetConnectionProfilesResponse() {
		// Nothing is seeded here, so getConnectionProfiles returns null until
		// setConnectionProfiles has been called.
		super();
	}

	public ConnectionProfiles getConnectionProfiles() {
		return connectionProfiles;
	}

	public void setConnectionProfiles(final ConnectionProfiles connectionProfiles) {
		this.connectionProfiles = connectionProfiles;
	}

    /**
     * JsonIgnore keeps this class-fixed capability out of Jackson serialization, so it is not sent
     * as data.
     */
    @JsonIgnore
    @Override
    public CapabilityType getCapabilityType() {
        return CapabilityType.GET_CONNECTION_PROFILES;
    }

}

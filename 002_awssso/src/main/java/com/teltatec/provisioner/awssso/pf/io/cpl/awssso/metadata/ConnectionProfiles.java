package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata;

import java.util.ArrayList;

/**
 * The connection profiles a provisioner offers, as carried by GetConnectionProfilesResponse.
 */
public final class ConnectionProfiles extends ArrayList<ConnectionProfile> {

	/**
	 * Fixed so serialized lists stay readable after this class is recompiled.
	 */
	private static final long serialVersionUID = -9057919161491829842L;

}

package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata;

import java.util.ArrayList;

/**
 * The connection settings of one ConnectionProfile, in the order they were added.
 */
public final class ConnectionAttributes extends ArrayList<ConnectionAttribute> {

	/**
	 * Fixed so serialized lists stay readable after this class is recompiled.
	 */
	private static final long serialVersionUID = 5014145263868529197L;

}

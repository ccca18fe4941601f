package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request;

import java.util.HashMap;

/**
 * This class is a HashMap with String keys and values.
 */
public final class ConnectionFields extends HashMap<String, String> {

	/**
	 * Fixed so serialized maps stay readable after this class is recompiled.
	 */
	private static final long serialVersionUID = -4748423491744997948L;

}

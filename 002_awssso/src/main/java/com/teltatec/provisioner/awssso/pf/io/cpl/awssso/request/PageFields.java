package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request;

import java.util.HashMap;

/**
 * Paging cursor: String keys naming a cursor, such as the URL of the next records, and their
 * values. Empty means there is no further page.
 */
public final class PageFields extends HashMap<String, String> {

	/**
	 * Fixed so serialized maps stay readable after this class is recompiled.
	 */
	private static final long serialVersionUID = -5983840662264243049L;

}

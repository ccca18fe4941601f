package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata;

import java.util.ArrayList;

/**
 * The enhancements a provisioner declares, as reported in AttributeMetadata.
 */
public final class Enhancements extends ArrayList<Enhancement> {

	/**
	 * Fixed so serialized lists stay readable after this class is recompiled.
	 */
	private static final long serialVersionUID = -5668462233112549015L;

}

package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata;

import java.util.ArrayList;

/**
 * The capabilities a provisioner supports, as reported in AttributeMetadata.
 */
public final class Capabilities extends ArrayList<CapabilityType> {

	/**
	 * Fixed so serialized lists stay readable after this class is recompiled.
	 */
	private static final long serialVersionUID = 5335078362732751137L;

}

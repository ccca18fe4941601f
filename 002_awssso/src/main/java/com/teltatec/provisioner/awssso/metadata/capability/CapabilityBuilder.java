/*
 * Contract for objects that produce a Capabilities collection without input.
 */
package com.teltatec.provisioner.awssso.metadata.capability;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.Capabilities;

public interface CapabilityBuilder {

  public Capabilities build();
}

/*
 * Contract for objects that produce an Enhancements collection without input.
 */
package com.teltatec.provisioner.awssso.metadata.enhancement;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.Enhancements;

public interface EnhancementBuilder {

  public Enhancements build();
}

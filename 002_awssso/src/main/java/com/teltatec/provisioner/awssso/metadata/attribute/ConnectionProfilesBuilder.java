/*
 * Contract for objects that produce the connection profiles, taking no input.
 */
package com.teltatec.provisioner.awssso.metadata.attribute;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ConnectionProfiles;

public interface ConnectionProfilesBuilder {

  public ConnectionProfiles build();
}

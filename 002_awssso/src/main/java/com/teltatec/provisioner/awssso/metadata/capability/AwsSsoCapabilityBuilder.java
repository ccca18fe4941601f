/*
 * Lists what the AWS SSO provisioner reports it can do: connection check, info, connection
 * profiles and attributes, plus get, create, update and delete for users and for groups. Each
 * build() call returns a new Capabilities holding these twelve entries.
 */
package com.teltatec.provisioner.awssso.metadata.capability;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.Capabilities;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;

public class AwsSsoCapabilityBuilder implements CapabilityBuilder {

  @Override
  public Capabilities build() {
    Capabilities capabilities = new Capabilities();

    // What AwsSsoWorker serves; the GET_ALL_* operations only answer "not supported".
    capabilities.add(CapabilityType.CHECK_CONNECTION);
    capabilities.add(CapabilityType.GET_INFO);
    capabilities.add(CapabilityType.GET_CONNECTION_PROFILES);
    capabilities.add(CapabilityType.GET_ATTRIBUTES);
    capabilities.add(CapabilityType.GET_USERS);
    capabilities.add(CapabilityType.CREATE_USERS);
    capabilities.add(CapabilityType.UPDATE_USERS);
    capabilities.add(CapabilityType.DELETE_USERS);
    capabilities.add(CapabilityType.GET_GROUPS);
    capabilities.add(CapabilityType.CREATE_GROUPS);
    capabilities.add(CapabilityType.UPDATE_GROUPS);
    capabilities.add(CapabilityType.DELETE_GROUPS);

    return capabilities;
  }
}

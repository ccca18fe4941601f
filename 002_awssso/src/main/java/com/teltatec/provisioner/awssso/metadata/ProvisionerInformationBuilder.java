/*
 * Contract for producing the ProvisionerInformation that describes a connector through one build()
 * call.
 */
package com.teltatec.provisioner.awssso.metadata;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ProvisionerInformation;

public interface ProvisionerInformationBuilder {

  public ProvisionerInformation build();
}

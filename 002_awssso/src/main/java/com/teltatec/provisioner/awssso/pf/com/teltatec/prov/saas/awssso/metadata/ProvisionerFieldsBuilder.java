package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.Attributes;
import com.teltatec.provisioner.sdk.SaasPluginFieldInfo;

import java.util.List;

/**
 * Maps user and group attributes to the mapping fields the host's mapping screen shows.
 */
public interface ProvisionerFieldsBuilder {

    List<SaasPluginFieldInfo> build(Attributes userAttributes, Attributes groupAttributes);
}

/*
 * Contract for turning connection attributes into the field descriptors shown on the connection
 * settings UI.
 */
package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ConnectionAttributes;

import java.util.List;

import org.sourceid.saml20.adapter.gui.FieldDescriptor;

public interface ConnectionFieldsBuilder {

    List<FieldDescriptor> build(ConnectionAttributes connectionAttributes);
}

/*
 * Mutable response carrying provisioner information: the constructor seeds an empty
 * ProvisionerInformation, setInformation replaces it, and getCapabilityType reports GET_INFO.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ProvisionerInformation;

/**
 * A response object for getting provisioner information
 */
public final class GetInfoResponse extends Response {

    private static final long serialVersionUID = -8585040609160393873L;

    private ProvisionerInformation information;

    /**
     * Public constructor
     */
    public GetInfoResponse() {
        super();
        // Seeding means getInformation returns a non-null object until a caller passes null to
        // setInformation.
        information = new ProvisionerInformation();
    }

    public ProvisionerInformation getInformation() {
        return information;
    }

    public void setInformation(ProvisionerInformation information) {
        this.information = information;
    }

    /**
     * JsonIgnore omits this class-fixed capability from Jackson serialization, so it is not sent
     * as data.
     */
    @JsonIgnore
    @Override
    public CapabilityType getCapabilityType() {
        return CapabilityType.GET_INFO;
    }
}

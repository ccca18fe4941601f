package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request;

import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata.MetadataService;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata.MetadataServiceFactory;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ReferenceAttribute;

/**
 * A factory for making RequestBuilders for the user capabilities and the connection check.
 *
 */
public class DefaultUserRequestBuilderFactory implements RequestBuilderFactory {

    /**
     * Made once by the factory given to the constructor; its user attributes feed the create and
     * update builders.
     */
    protected final MetadataService metadataService;

    private final String activationAttributeName;

    private final boolean activeState;

    /**
     * The activation attribute defaults to "active", sent as the account-enabled flag itself.
     */
    public DefaultUserRequestBuilderFactory(MetadataServiceFactory metadataServiceFactory) {
        this(metadataServiceFactory, ReferenceAttribute.ACTIVE.getKey(), Boolean.TRUE);
    }

    public DefaultUserRequestBuilderFactory(MetadataServiceFactory metadataServiceFactory, String activationAttributeName, Boolean activeState) {
        this.metadataService = metadataServiceFactory.make();
        this.activationAttributeName = activationAttributeName;
        this.activeState = activeState;
    }

    @Override
    public RequestBuilder make(CapabilityType capabilityType) {
        switch (capabilityType) {
            case GET_USERS:
                return new GetUserRequestBuilder();
            case CREATE_USERS:
                return new CreateUserRequestBuilder(metadataService.getUserAttributes(), activationAttributeName, activeState);
            case UPDATE_USERS:
                return new UpdateUserRequestBuilder(metadataService.getUserAttributes(), activationAttributeName, activeState);
            case DELETE_USERS:
                return new DeleteUserRequestBuilder();
            case CHECK_CONNECTION:
                return new CheckConnectionRequestBuilder();
            default:
                throw new UnsupportedOperationException(capabilityType.name() + " is not supported");
        }
    }
}

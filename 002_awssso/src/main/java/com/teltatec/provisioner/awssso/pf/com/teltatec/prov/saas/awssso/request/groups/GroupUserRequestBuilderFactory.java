/*
 * Chooses a request builder for a capability type. The four group capabilities get group builders
 * created here, fed with group attribute descriptors from the inherited metadataService and with
 * the resolved group-name attribute. Every other capability is handed to the parent user factory.
 */
package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.groups;

import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata.MetadataServiceFactory;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.DefaultUserRequestBuilderFactory;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.RequestBuilder;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;

/**
 * A factory for making RequestBuilders that handles both user and group capabilities.
 *
 */
public class GroupUserRequestBuilderFactory extends DefaultUserRequestBuilderFactory implements GroupRequestBuilderFactory {
    /**
     * Left null by the constructors that do not take it, in which case getGroupNameAttributeName
     * falls back to name.
     */
    protected String groupNameAttributeName;

    public GroupUserRequestBuilderFactory(MetadataServiceFactory metadataServiceFactory){
        super(metadataServiceFactory);
    }

    public GroupUserRequestBuilderFactory(MetadataServiceFactory metadataServiceFactory, String groupNameAttributeName){
        super(metadataServiceFactory);
        this.groupNameAttributeName = groupNameAttributeName;
    }

    /**
     * Activation settings go to the parent factory; the group-name attribute stays null here.
     */
    public GroupUserRequestBuilderFactory(MetadataServiceFactory metadataServiceFactory, String activationAttributeName, Boolean activeState){
        super(metadataServiceFactory, activationAttributeName, activeState);
    }

    public GroupUserRequestBuilderFactory(MetadataServiceFactory metadataServiceFactory, String activationAttributeName, Boolean activeState, String groupNameAttributeName){
        super(metadataServiceFactory, activationAttributeName, activeState);
        this.groupNameAttributeName = groupNameAttributeName;
    }

    @Override
    public RequestBuilder make(CapabilityType capabilityType){
    	
        // A null capabilityType makes this switch throw NullPointerException before any builder is
        // chosen.
        switch(capabilityType){
            case GET_GROUPS:
                return new GetGroupRequestBuilder(metadataService.getGroupAttributes(), getGroupNameAttributeName());
            case CREATE_GROUPS:
                return new CreateGroupRequestBuilder(metadataService.getGroupAttributes(), getGroupNameAttributeName());
            case UPDATE_GROUPS:
                return new UpdateGroupRequestBuilder(metadataService.getGroupAttributes(), getGroupNameAttributeName());
            case DELETE_GROUPS:
                // Deletion identifies the group by GUID only, so it gets no descriptors or name
                // attribute.
                return new DeleteGroupRequestBuilder();
            default:
                // User capabilities and any capability not listed above are resolved by the parent
                // factory.
                return super.make(capabilityType);
        }
        
    }

    public String getGroupNameAttributeName() {
        // Only null falls back here; an empty string is passed on, and GroupRequestBuilder then
        // maps it to name as well.
        if(groupNameAttributeName == null) {
            return "name";
        }
        else {
            return groupNameAttributeName;
        }
    }
}

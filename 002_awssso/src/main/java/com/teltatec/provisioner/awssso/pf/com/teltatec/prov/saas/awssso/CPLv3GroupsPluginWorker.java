/*
 * Runs group create, get, update and delete against the remote store by wrapping a SaasGroupData
 * and connection fields in GroupRequestParameters, asking the factory for the builder matching a
 * capability type, and sending the built Request to the inherited IWorker. Every response is
 * unpacked the same way: the first service exception is thrown, then only the first group attempt
 * is read and its first resource exception is thrown. User operations and the worker come from
 * CPLv3PluginWorker. A get maps a not-found result to null and keeps only the group's id and one
 * name value.
 */
package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso;

import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.RequestBuilder;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.RequestParameters;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.groups.GroupRequestBuilderFactory;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.groups.GroupRequestParameters;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.IWorker;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ResourceException;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ResourceNotFoundException;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ServiceException;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.ConnectionFields;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.Request;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Group;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Values;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.CreateGroupsResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.DeleteGroupsResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GetGroupsResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GroupAttempt;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.UpdateGroupsResponse;
import com.teltatec.provisioner.sdk.SaasGroupData;

/**
 * This implementation of PluginWorker interface is used to execute group operations through CPLv3 framework.
 *
 */
public class CPLv3GroupsPluginWorker extends CPLv3PluginWorker implements GroupsPluginWorker {

    /**
     * The same object passed to super as requestBuilderFactory, kept here with its group-specific
     * type so group capability builders are reachable without a cast.
     */
    protected final GroupRequestBuilderFactory groupRequestBuilderFactory;
    /**
     * Attribute key read for the group name in convertCplGroup; it stays null under the
     * two-argument constructor, and getGroupNameAttributeName then falls back to "name".
     */
    protected String groupNameAttributeName;

    /**
     * Leaves groupNameAttributeName null, so group names come from the "name" attribute.
     */
    public CPLv3GroupsPluginWorker(IWorker worker,
                                   GroupRequestBuilderFactory requestBuilderFactory) {
        super(worker, requestBuilderFactory);
        this.groupRequestBuilderFactory = requestBuilderFactory;
    }
    
    public CPLv3GroupsPluginWorker(IWorker worker,
            GroupRequestBuilderFactory requestBuilderFactory, String groupNameAttributeName) {
		super(worker, requestBuilderFactory);
		this.groupRequestBuilderFactory = requestBuilderFactory;
		this.groupNameAttributeName = groupNameAttributeName;
    }

    /**
     * Used to create a new group.
     *
     * @param groupData        {@link SaasGroupData}.
     * @param connectionFields {@link ConnectionFields}.
     * @return the group's unique Id.
     * @throws ServiceException
     * @throws ResourceException
     */
    @Override
    public String executeCreateGroup(SaasGroupData groupData,
                                     ConnectionFields connectionFields) throws ServiceException, ResourceException {
        RequestParameters reqParams = new GroupRequestParameters(connectionFields, groupData);
        Request request =
                groupRequestBuilderFactory.make(CapabilityType.CREATE_GROUPS).build(reqParams);

        // The cast assumes the worker answers a CREATE_GROUPS request with a CreateGroupsResponse;
        // any other response type raises ClassCastException here.
        CreateGroupsResponse response = (CreateGroupsResponse) worker.doWork(request);
        // Service-level failures are checked before the attempt list is touched, and only the
        // first of them is thrown.
        if (response.hasServiceExceptions()) {
            throw response.getServiceExceptions().get(0);
        }
        // One group is sent per request, so only the first attempt is read; an empty attempt list
        // raises IndexOutOfBoundsException.
        GroupAttempt attempt = response.getGroupAttempts().get(0);
        if (attempt.getResourceExceptions().size() > 0) {
            throw attempt.getResourceExceptions().get(0);
        }
        Group createdGroup = attempt.getGroup();
        // Returns the id reported back in the attempt's group, which the caller can use to address
        // this group later.
        return createdGroup.getResourceUniqueId().getId();
    }

    /**
     * Used to search for an existing group.
     *
     * @param groupData        {@link SaasGroupData}.
     * @param connectionFields {@link ConnectionFields}.
     * @return {@link SaasGroupData} if found, else null.
     * @throws ServiceException
     * @throws ResourceException
     */
    @Override
    public SaasGroupData executeGetGroup(SaasGroupData groupData,
                                         ConnectionFields connectionFields) throws ServiceException, ResourceException {
        RequestParameters reqParams = new GroupRequestParameters(connectionFields, groupData);
        RequestBuilder requestBuilder = groupRequestBuilderFactory.make(CapabilityType.GET_GROUPS);
        Request request = requestBuilder.build(reqParams);
        GetGroupsResponse response = (GetGroupsResponse) worker.doWork(request);
        if (response.hasServiceExceptions()) {
            throw response.getServiceExceptions().get(0);
        }
        GroupAttempt attempt = response.getGroupAttempts().get(0);
        if (attempt.getResourceExceptions().size() > 0) {
            ResourceException e = attempt.getResourceExceptions().get(0);
            // A not-found result becomes null so callers can tell a missing group from a failure;
            // every other resource exception propagates.
            if (e instanceof ResourceNotFoundException) {
                return null;
            } else {
                throw e;
            }
        }
        Group group = attempt.getGroup();
        // convertCplGroup also yields null when the attempt carries no group.
        return convertCplGroup(group);
    }

    /**
     * Used to update an existing group.
     *
     * @param groupData        {@link SaasGroupData}
     * @param connectionFields {@link ConnectionFields}
     * @return the unique id of the group.
     * @throws ServiceException
     * @throws ResourceException
     */
    @Override
    public String executeUpdateGroup(SaasGroupData groupData,
                                     ConnectionFields connectionFields) throws ServiceException, ResourceException {

        RequestParameters reqParams = new GroupRequestParameters(connectionFields, groupData);
        Request request =
                groupRequestBuilderFactory.make(CapabilityType.UPDATE_GROUPS).build(reqParams);
        UpdateGroupsResponse response = (UpdateGroupsResponse) worker.doWork(request);
        if (response.hasServiceExceptions()) {
            throw response.getServiceExceptions().get(0);
        }
        GroupAttempt attempt = response.getGroupAttempts().get(0);
        if (attempt.getResourceExceptions().size() > 0) {
            // Unlike executeGetGroup, a ResourceNotFoundException is thrown here rather than
            // turned into a result.
            throw attempt.getResourceExceptions().get(0);
        }
        Group updatedGroup = attempt.getGroup();
        return updatedGroup.getResourceUniqueId().getId();
    }

    /**
     * Used to delete an existing group.
     *
     * @param groupData        {@link SaasGroupData}
     * @param connectionFields {@link ConnectionFields}
     * @throws ServiceException
     * @throws ResourceException
     */
    @Override
    public void executeDeleteGroup(SaasGroupData groupData,
                                   ConnectionFields connectionFields) throws ServiceException, ResourceException {
        RequestParameters reqParams = new GroupRequestParameters(connectionFields, groupData);
        Request request =
                groupRequestBuilderFactory.make(CapabilityType.DELETE_GROUPS).build(reqParams);
        DeleteGroupsResponse response = (DeleteGroupsResponse) worker.doWork(request);
        if (response.hasServiceExceptions()) {
            throw response.getServiceExceptions().get(0);
        }
        // Delete returns nothing; it succeeds only when neither the service exceptions nor the
        // first attempt's resource exceptions have entries.
        GroupAttempt attempt = response.getGroupAttempts().get(0);
        if (attempt.getResourceExceptions().size() > 0) {
            throw attempt.getResourceExceptions().get(0);
        }
    }

    /**
     * Builds a SaasGroupData from the unique id and one name value only; all other attributes are
     * dropped. Example: attributes {"DisplayName": ["Admins", "Ops"]} with groupNameAttributeName
     * "displayname" match case-insensitively and give the name "Admins".
     */
    private SaasGroupData convertCplGroup(Group group) {
        if (group != null) {
            String saasGuid = null;
            String groupName = null;
            // A group without a unique id still converts, with a null guid.
            if (group.getResourceUniqueId() != null) {
                saasGuid = group.getResourceUniqueId().getId();
            }
            for (String key : group.getResourceAttributes().keySet()) {
            	// The loop stops at the first key that matches ignoring case, so when two keys
            	// differ only by case, map iteration order decides which one is read.
            	if(key.equalsIgnoreCase(getGroupNameAttributeName())) {
            		Values values = group.getResourceAttributes().get(key);
            		// An empty value list leaves the name null, and when there is no matching key
            		// at all the name also stays null.
            		if (values.size() > 0) {
            			groupName = values.get(0);
            		}
            		break;
            	}	
            }
            return new SaasGroupData(saasGuid, groupName);
        }
        return null;

    }
    
	/**
	 * Default "name" applies whenever the field is null; subclasses can override this to change
	 * the lookup key.
	 */
	protected String getGroupNameAttributeName() {
		if (groupNameAttributeName == null) {
			return "name";
		}
		return groupNameAttributeName;
	}
}

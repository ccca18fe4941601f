/*
 * Acts as an in-memory provisioning target. Users and groups are kept in two maps keyed by the id
 * string of each resource's unique id, and every create, read, update and delete call works on
 * that store. Only the first resource in each request is handled, and any further ones are
 * ignored. Each response wraps a single attempt holding the map's entry for that id at that
 * moment. Info, connection profile and attribute requests ignore their argument and return
 * metadata from the one MockMetadataBuilder made with the worker.
 */
package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.cplv3Mock;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.Worker;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.CreateGroupsRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.CreateUsersRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.DeleteGroupsRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.DeleteUsersRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.GetAttributesRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.GetConnectionProfilesRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.GetGroupsRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.GetInfoRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.GetUsersRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.UpdateGroupsRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.UpdateUsersRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Group;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.ResourceUniqueId;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.User;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.CreateGroupsResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.CreateUsersResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.DeleteGroupsResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.DeleteUsersResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GetAttributesResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GetConnectionProfilesResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GetGroupsResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GetInfoResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GetUsersResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GroupAttempt;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GroupAttempts;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.UpdateGroupsResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.UpdateUsersResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.UserAttempt;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.UserAttempts;

import java.util.HashMap;
import java.util.Map;

public class MockWorker extends Worker
{
    /**
     * The entries are the request's own User objects, so later changes to those objects show up
     * here. The maps start empty and belong to one worker, so a new MockWorker begins with no
     * users or groups.
     */
    private final Map<String,User>  users;
    private final Map<String,Group> groups;

    private final MockMetadataBuilder mdBuilder;

    public MockWorker()
    {
        super();

        users	= new HashMap<String,User>();
        groups	= new HashMap<String,Group>();

        mdBuilder = new MockMetadataBuilder();
    }

    /**
     * The request is not read, and the same ProvisionerInformation object is returned on every
     * call.
     */
    @Override
    protected GetInfoResponse getInfo(GetInfoRequest r)
    {
        GetInfoResponse response;

        response = new GetInfoResponse();
        response.setInformation(mdBuilder.getInfo());

        return response;
    }

    @Override
    protected GetConnectionProfilesResponse getConnectionProfiles(GetConnectionProfilesRequest r)
    {
        GetConnectionProfilesResponse response;

        response = new GetConnectionProfilesResponse();

        response.setConnectionProfiles(mdBuilder.getConnectionProfiles());

        return response;
    }

    @Override
    protected GetAttributesResponse getAttributes(GetAttributesRequest r)
    {
        GetAttributesResponse response;

        response = new GetAttributesResponse();
        response.setAttributeMetadata(mdBuilder.getAttributeMetadata());

        return response;
    }

    /**
     * Stores the first user under its id, replacing any entry already there or adding one if none
     * exists, so an update also works as a create. The response then echoes the stored user, which
     * is the request's own object.
     */
    @Override
    protected UpdateUsersResponse updateUsers(UpdateUsersRequest r)
    {
        User  reqUser;
        ResourceUniqueId ruid;

        // Only index zero is read. The user must carry a resource unique id, since a null one
        // would throw NullPointerException on getId.
        reqUser = r.getUsers().get(0);

        ruid = reqUser.getResourceUniqueId();

        users.put(ruid.getId(),reqUser);

        {
            UpdateUsersResponse response;
            UserAttempts		attempts;

            attempts = getUserAttempts(ruid);
            response = new UpdateUsersResponse(attempts);

            return response;
        }
    }

    /**
     * Looks up the user without changing the store. For an id never created, or already deleted,
     * the attempt holds a null user.
     */
    @Override
    protected GetUsersResponse getUsers(GetUsersRequest r)
    {
        User  reqUser;
        ResourceUniqueId ruid;

        reqUser = r.getUsers().get(0);

        ruid = reqUser.getResourceUniqueId();

        {
            GetUsersResponse response;
            response = new GetUsersResponse(getUserAttempts(ruid));
            return response;
        }
    }

    /**
     * Uses the same store step as updateUsers, so an existing entry with the same id is replaced.
     * For example, if u1 is created and then created again with a different email, getUsers for u1
     * returns the second user.
     */
    @Override
    protected CreateUsersResponse createUsers(CreateUsersRequest request)
    {
        User user;
        ResourceUniqueId ruid = null;

        user = request.getUsers().get(0);

        ruid = user.getResourceUniqueId();

        String key;

        key = user.getResourceUniqueId().getId();

        users.put(key, user);

        {
            CreateUsersResponse response;
            UserAttempts		attempts;

            attempts = getUserAttempts(ruid);
            response = new CreateUsersResponse(attempts);

            return response;
        }
    }

    @Override
    protected DeleteUsersResponse deleteUsers(DeleteUsersRequest request)
    {
        User user;

        user = request.getUsers().get(0);

        String key;

        key = user.getResourceUniqueId().getId();

        {
            DeleteUsersResponse response;

            // The response is built before removal so that its attempt still holds the deleted
            // user; removing first would give a null user. For example, with u1 stored, deleting
            // u1 returns that user, and a following getUsers for u1 returns a null user.
            response = new DeleteUsersResponse(getUserAttempts(user.getResourceUniqueId()));

            users.remove(key);

            return response;
        }
    }

    /**
     * Mirrors createUsers for groups: it stores the first group under its id, replacing any group
     * already there, and returns that group in a single attempt.
     */
    @Override
    protected CreateGroupsResponse createGroups(CreateGroupsRequest request)
    {
        Group group;

        group = request.getGroups().get(0);

        {
            ResourceUniqueId ruid;

            ruid	= group.getResourceUniqueId();

            {
                String key;

                key = ruid.getId();

                groups.put(key, group);

                {
                    CreateGroupsResponse response;

                    response = new CreateGroupsResponse(getGroupAttempts(ruid));
                    return response;
                }
            }
        }
    }

    /**
     * Reads without changing the store. An unknown id yields an attempt with a null group.
     */
    @Override
    protected GetGroupsResponse getGroups(GetGroupsRequest request)
    {
        Group group;
        group = request.getGroups().get(0);
        {
            ResourceUniqueId id;
            id = group.getResourceUniqueId();

            return new GetGroupsResponse(getGroupAttempts(id));
        }
    }

    @Override
    protected UpdateGroupsResponse updateGroups(UpdateGroupsRequest request)
    {
        Group group;
        group = request.getGroups().get(0);
        {
            ResourceUniqueId id;
            id = group.getResourceUniqueId();

            // Uses the same put as createGroups, so updating an id that was never created adds it.
            groups.put(id.getId(), group);

            return new UpdateGroupsResponse(getGroupAttempts(id));
        }
    }

    @Override
    protected DeleteGroupsResponse deleteGroups(DeleteGroupsRequest request)
    {
        Group group;

        group = request.getGroups().get(0);

        {
            String key;
            key = group.getResourceUniqueId().getId();
            {
                DeleteGroupsResponse response;
                // The attempt is built before removal so it still carries the deleted group. An
                // unknown id gives a null group, and the remove does nothing.
                response = new DeleteGroupsResponse(getGroupAttempts(group.getResourceUniqueId()));
                groups.remove(key);
                return response;
            }
        }
    }

    /**
     * Wraps the stored user for the id in a one-element UserAttempts. Only the user is set on the
     * attempt, and it is null when the id is absent.
     */
    private UserAttempts getUserAttempts(ResourceUniqueId ruid)
    {
        UserAttempt   ua;
        UserAttempts  uas;

        ua = new UserAttempt();
        ua.setUser(users.get(ruid.getId()));

        uas = new UserAttempts();

        uas.add(ua);

        return uas;
    }

    /**
     * The group counterpart of getUserAttempts, reading from the groups map.
     */
    private GroupAttempts getGroupAttempts(ResourceUniqueId ruid)
    {
        GroupAttempt ga;
        GroupAttempts gas;

        ga = new GroupAttempt();
        ga.setGroup(groups.get(ruid.getId()));

        gas = new GroupAttempts();

        gas.add(ga);

        return gas;
    }

}

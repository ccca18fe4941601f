package com.teltatec.provisioner.awssso.client;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ResourceException;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ServiceException;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.ConnectionFields;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Group;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.User;

/**
 * Every operation takes the connection fields as an argument, so the interface itself holds no
 * connection state. Users and groups are passed in and returned as CPL resources rather than SCIM
 * types. For each operation, the ServiceException and ResourceException listed are the only
 * checked exceptions a caller must handle.
 */
public interface ScimClient {

    /* CONNECTION */

    /**
     * A simple heartbeat verifying the client can talk to the server.
     *
     * @throws ServiceException
     */
    public void heartbeat(ConnectionFields fields) throws ServiceException;

    /* USERS */

    /**
     * Creates a user.
     *
     * @param userToCreate The user to be created
     * @return The created user
     * @throws ServiceException
     * @throws ResourceException
     */
    public User userCreate(ConnectionFields fields, User userToCreate) throws ServiceException, ResourceException;

    /**
     * Gets a user.
     *
     * @param userToGet The user to get
     * @throws ServiceException
     * @throws ResourceException
     */
    public User userGet(ConnectionFields fields, User userToGet) throws ServiceException, ResourceException;

    /**
     * Updates a user.
     *
     * @param userToUpdate The user to be updated
     * @throws ServiceException
     * @throws ResourceException
     */
    public User userUpdate(ConnectionFields fields, User userToUpdate) throws ServiceException, ResourceException;

    /**
     * Deletes a user
     *
     * @param userToDelete The user to be deleted
     * @throws ServiceException
     * @throws ResourceException
     */
    public void userDelete(ConnectionFields fields, User userToDelete) throws ServiceException, ResourceException;


    /**
     * Searches for user.
     *
     * @param userToSearch The user to search and compare
     * @return The user found
     * @throws ServiceException
     * @throws ResourceException
     */
    public User userSearch(ConnectionFields fields, User userToSearch) throws ServiceException, ResourceException;

    /* GROUPS */

    /**
     * Create a group.
     *
     * @param groupToCreate The group to create
     * @return A populated group which includes the unique ID of the created group
     * @throws ServiceException
     * @throws ResourceException
     */
    public Group groupCreate(ConnectionFields fields, Group groupToCreate) throws ServiceException, ResourceException;

    /**
     * Gets a group.
     *
     * @param groupToGet The group to get
     * @return The group which was retrieved
     * @throws ServiceException
     * @throws ResourceException
     */
    public Group groupGet(ConnectionFields fields, Group groupToGet) throws ServiceException, ResourceException;

    /**
     * Updates a group.
     *
     * @param groupToUpdate The group to be updated
     * @return The group which was updated
     * @throws ServiceException
     * @throws ResourceException
     */
    public Group groupUpdate(ConnectionFields fields, Group groupToUpdate) throws ServiceException, ResourceException;

    /**
     * Deletes a group.
     *
     * @param groupToDelete The group to delete
     * @throws ServiceException
     * @throws ResourceException
     */
    public void groupDelete(ConnectionFields fields, Group groupToDelete) throws ServiceException, ResourceException;

    /**
     * Searches for group.
     *
     * @param groupToSearch The group to search and compare
     * @return The group found
     * @throws ServiceException
     * @throws ResourceException
     */
    public Group groupSearch(ConnectionFields fields, Group groupToSearch) throws ServiceException, ResourceException;
    
}

package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ResourceException;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ServiceException;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.ConnectionFields;
import com.teltatec.provisioner.sdk.SaasUserData;

/**
 * Used to abstract the logic of performing a user operation on the remote datastore.
 *
 */
public interface PluginWorker {

    /**
     * Perform steps to create a new user.
     *
     * @param userData         {@link SaasUserData}.
     * @param connectionFields {@link ConnectionFields}.
     * @return the user's unique Id.
     * @throws ServiceException
     * @throws ResourceException
     */
    String executeCreateUser(SaasUserData userData,
                             ConnectionFields connectionFields) throws ServiceException, ResourceException;

    /**
     * Perform steps required to search for an existing user.
     *
     * @param userData         {@link SaasUserData}.
     * @param connectionFields {@link ConnectionFields}.
     * @return {@link SaasUserData} if found, else null.
     * @throws ServiceException
     * @throws ResourceException
     */
    SaasUserData executeGetUser(SaasUserData userData,
                                ConnectionFields connectionFields) throws ServiceException, ResourceException;

    /**
     * Perform steps required to update the contents of an existing user.
     *
     * @param userData         {@link SaasUserData}
     * @param connectionFields {@link ConnectionFields}
     * @return the unique id of the user.
     * @throws ServiceException
     * @throws ResourceException
     */
    String executeUpdateUser(SaasUserData userData,
                             ConnectionFields connectionFields) throws ServiceException, ResourceException;

    /**
     * Perform steps required to delete an existing user.
     *
     * @param userData         {@link SaasUserData}.
     * @param connectionFields {@link ConnectionFields}.
     * @throws ServiceException
     * @throws ResourceException
     */
    void executeDeleteUser(SaasUserData userData,
                           ConnectionFields connectionFields) throws ServiceException, ResourceException;

    /**
     * Use to check if a connection to the remote store by using the connection information provided will work.
     *
     * @param connectionFields {@link ConnectionFields}.
     * @throws ServiceException
     */
    void executeCheckConnection(ConnectionFields connectionFields) throws ServiceException;

}

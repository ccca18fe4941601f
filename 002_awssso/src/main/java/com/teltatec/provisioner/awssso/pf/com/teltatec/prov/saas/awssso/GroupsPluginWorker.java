package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ResourceException;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ServiceException;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.ConnectionFields;
import com.teltatec.provisioner.sdk.SaasGroupData;

/**
 * Used to abstract out the logic of performing a group operation on the remote datastore.
 *
 */
public interface GroupsPluginWorker extends PluginWorker {

    /**
     * Perform steps to create a new group.
     *
     * @param groupData        {@link SaasGroupData}.
     * @param connectionFields {@link ConnectionFields}.
     * @return the group's unique Id.
     * @throws ServiceException
     * @throws ResourceException
     */
    String executeCreateGroup(SaasGroupData groupData,
                              ConnectionFields connectionFields) throws ServiceException, ResourceException;

    /**
     * Perform steps required to search for an existing group.
     *
     * @param groupData        {@link SaasGroupData}.
     * @param connectionFields {@link ConnectionFields}.
     * @return {@link SaasGroupData} if found, else null.
     * @throws ServiceException
     * @throws ResourceException
     */
    SaasGroupData executeGetGroup(SaasGroupData groupData,
                                  ConnectionFields connectionFields) throws ServiceException, ResourceException;

    /**
     * Perform steps required to update the contents of an existing group.
     *
     * @param groupData        {@link SaasGroupData}
     * @param connectionFields {@link ConnectionFields}
     * @return the unique id of the group.
     * @throws ServiceException
     * @throws ResourceException
     */
    String executeUpdateGroup(SaasGroupData groupData,
                              ConnectionFields connectionFields) throws ServiceException, ResourceException;

    /**
     * Perform steps required to delete an existing group.
     *
     * @param groupData        {@link SaasGroupData}.
     * @param connectionFields {@link ConnectionFields}.
     * @throws ServiceException
     * @throws ResourceException
     */
    void executeDeleteGroup(SaasGroupData groupData,
                            ConnectionFields connectionFields) throws ServiceException, ResourceException;

}

/*
 * Runs user create, get, update and delete plus a connection check by wrapping connection fields
 * and a SaasUserData in UserRequestParameters, asking the factory for the builder matching a
 * capability type, and sending the built Request to the IWorker. Each response is cast to the type
 * matching its capability; the first service exception is thrown, then the first user attempt's
 * first resource exception. A get maps a not-found result to null and otherwise copies the
 * returned user's id and every attribute. The worker and factory are fixed at construction and
 * also serve CPLv3GroupsPluginWorker, which extends this class.
 */
package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso;

import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.RequestBuilderFactory;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.RequestParameters;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.UserRequestParameters;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.IWorker;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ResourceException;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ResourceNotFoundException;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ServiceException;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.ConnectionFields;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.Request;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.ResourceAttributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.ResourceUniqueId;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.User;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.CheckConnectionResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.CreateUsersResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.DeleteUsersResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GetUsersResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.UpdateUsersResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.UserAttempt;
import com.teltatec.provisioner.sdk.SaasUserData;

/**
 * This implementation of PluginWorker interface is used to execute user operations through CPLv3 framework.
 *
 */
public class CPLv3PluginWorker implements PluginWorker {

    /**
     * Executes each built request; the concrete response type follows the request's capability,
     * which the casts below rely on.
     */
    protected final IWorker worker;
    /**
     * Supplies one RequestBuilder per capability type; the group subclass passes its group factory
     * here as well.
     */
    protected final RequestBuilderFactory requestBuilderFactory;

    public CPLv3PluginWorker(IWorker worker, RequestBuilderFactory requestBuilderFactory) {
        this.worker = worker;
        this.requestBuilderFactory = requestBuilderFactory;
    }

    /**
     * Used to create a new user.
     *
     * @param userData         {@link SaasUserData}.
     * @param connectionFields {@link ConnectionFields}.
     * @return the user's unique Id.
     * @throws ServiceException
     * @throws ResourceException
     */
    @Override
    public String executeCreateUser(SaasUserData userData,
                                    ConnectionFields connectionFields) throws ServiceException, ResourceException {
        RequestParameters reqParams = new UserRequestParameters(connectionFields, userData);
        Request request =
                requestBuilderFactory.make(CapabilityType.CREATE_USERS).build(reqParams);
        // A response of any other type than CreateUsersResponse raises ClassCastException.
        CreateUsersResponse response = (CreateUsersResponse) worker.doWork(request);
        // Service-level failures are checked before the attempt list, and only the first is
        // thrown.
        if (response.hasServiceExceptions()) {
            throw response.getServiceExceptions().get(0);
        }
        // One user is sent per request, so only the first attempt is read; an empty attempt list
        // raises IndexOutOfBoundsException.
        UserAttempt attempt = response.getUserAttempts().get(0);
        if (attempt.getResourceExceptions().size() > 0) {
            throw attempt.getResourceExceptions().get(0);
        }
        User createdUser = attempt.getUser();
        // Returns the id reported back in the attempt's user rather than any id in userData.
        return createdUser.getResourceUniqueId().getId();
    }

    /**
     * Used to search for an existing user.
     *
     * @param saasUserData {@link SaasUserData}.
     * @param connectionFields {@link ConnectionFields}.
     * @return {@link SaasUserData} if found, else null.
     * @throws ServiceException
     * @throws ResourceException
     */
    @Override
    public SaasUserData executeGetUser(SaasUserData saasUserData,
                                       ConnectionFields connectionFields) throws ServiceException, ResourceException {
        RequestParameters reqParams = new UserRequestParameters(connectionFields, saasUserData);
        Request request = requestBuilderFactory.make(CapabilityType.GET_USERS).build(reqParams);

        GetUsersResponse response = (GetUsersResponse) worker.doWork(request);
        if (response.hasServiceExceptions()) {
            throw response.getServiceExceptions().get(0);
        }
        UserAttempt attempt = response.getUserAttempts().get(0);
        if (attempt.getResourceExceptions().size() > 0) {
            ResourceException e = attempt.getResourceExceptions().get(0);
            // A not-found result becomes null so callers can tell a missing user from a failure;
            // every other resource exception propagates.
            if (e instanceof ResourceNotFoundException) {
                return null;
            } else {
                throw e;
            }
        }
        User user = attempt.getUser();
        // The returned user's id and attributes are copied into a fresh SaasUserData rather than
        // merged into saasUserData.
        return convertCplUser(user);
    }

    /**
     * Used to update the contents of an existing user.
     *
     * @param newUserData      {@link SaasUserData}
     * @param connectionFields {@link ConnectionFields}
     * @return the unique id of the user
     * @throws ServiceException
     * @throws ResourceException
     */
    @Override
    public String executeUpdateUser(SaasUserData newUserData,
                                    ConnectionFields connectionFields) throws ServiceException, ResourceException {
        RequestParameters reqParams = new UserRequestParameters(connectionFields, newUserData);
        Request request =
                requestBuilderFactory.make(CapabilityType.UPDATE_USERS).build(reqParams);
        UpdateUsersResponse response = (UpdateUsersResponse) worker.doWork(request);
        if (response.hasServiceExceptions()) {
            throw response.getServiceExceptions().get(0);
        }
        UserAttempt attempt = response.getUserAttempts().get(0);
        if (attempt.getResourceExceptions().size() > 0) {
            // Unlike executeGetUser, a ResourceNotFoundException is thrown here.
            throw attempt.getResourceExceptions().get(0);
        }
        User updatedUser = attempt.getUser();
        return updatedUser.getResourceUniqueId().getId();
    }

    /**
     * Perform steps required to delete an existing user.
     *
     * @param userData         {@link SaasUserData}.
     * @param connectionFields {@link ConnectionFields}.
     * @throws ServiceException
     * @throws ResourceException
     */
    @Override
    public void executeDeleteUser(SaasUserData userData,
                                  ConnectionFields connectionFields) throws ServiceException, ResourceException {
        RequestParameters reqParams = new UserRequestParameters(connectionFields, userData);
        Request request =
                requestBuilderFactory.make(CapabilityType.DELETE_USERS).build(reqParams);
        DeleteUsersResponse response = (DeleteUsersResponse) worker.doWork(request);
        if (response.hasServiceExceptions()) {
            throw response.getServiceExceptions().get(0);
        }
        // Delete returns nothing; success means neither exception list has entries.
        UserAttempt attempt = response.getUserAttempts().get(0);
        if (attempt.getResourceExceptions().size() > 0) {
            throw attempt.getResourceExceptions().get(0);
        }
    }

    /**
     * Use to check if a connection to SaaS by using the connection information provided will work.
     *
     * @param connectionFields {@link ConnectionFields}.
     * @throws ServiceException
     */
    @Override
    public void executeCheckConnection(ConnectionFields connectionFields) throws ServiceException {
        // The check is built from connection fields alone, with null user data.
        RequestParameters reqParams = new UserRequestParameters(connectionFields, null);
        Request request =
                requestBuilderFactory.make(CapabilityType.CHECK_CONNECTION).build(reqParams);
        CheckConnectionResponse response = (CheckConnectionResponse) worker.doWork(request);
        // Only service exceptions are checked; the response is not read for attempts, so returning
        // normally means the connection check passed.
        if (response.hasServiceExceptions()) {
            throw response.getServiceExceptions().get(0);
        }
    }

    /**
     * Copies every attribute with all of its values, unlike the group conversion, which keeps one
     * name value. Example: an attribute "emails" holding two addresses is added to the result with
     * both addresses.
     */
    private SaasUserData convertCplUser(User user) {
        ResourceUniqueId id = user.getResourceUniqueId();
        SaasUserData saasUser = new SaasUserData(id.getId());
        ResourceAttributes resourceAttributes = user.getResourceAttributes();
        for (String key : resourceAttributes.keySet()) {
            saasUser.addAttribute(key, resourceAttributes.getAll(key));
        }
        return saasUser;
    }
}

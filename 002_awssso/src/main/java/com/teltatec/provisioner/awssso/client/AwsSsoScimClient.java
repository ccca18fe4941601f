/*
 * Adapts the provisioner's user and group operations onto two SCIM CRUD clients, one for users and
 * one for groups. Each operation follows one path: the connection fields become a credential map,
 * the incoming User or Group becomes its SCIM form, one CRUD call is made, and the SCIM result is
 * translated back into a User or Group. Library exceptions from that call are logged under an
 * AwsSsoLogEvents entry and rethrown either as ServiceException or as a ResourceException that
 * carries the input resource. In most branches one remaining attempt is set only when the library
 * marks the failure retryable. The instance holds only final collaborators, so calls share no
 * mutable state.
 */
package com.teltatec.provisioner.awssso.client;

import com.teltatec.provisioner.awssso.AwsSsoLogEvents;
import com.teltatec.provisioner.awssso.client.patch.AwsSsoGroupCrudClientFactory;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ResourceException;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ServiceException;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.ConnectionFields;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Group;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.User;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.CrudClient;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.CrudException;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.AuthenticationException;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.ConfigurationException;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.CredentialKey;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.ResourceNotFoundException;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.group.ScimGroup;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.user.ScimUser;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.user.ScimUserAttribute;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.user.ScimUserCrudClientFactory;
import com.teltatec.provisioner.awssso.shade.com.teltatec.integrations.logger.IntegrationsLogger;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Every public operation translates its inputs afresh, so the same instance can serve different
 * connections from one call to the next.
 */
public class AwsSsoScimClient implements ScimClient {

    private static final IntegrationsLogger logger = new IntegrationsLogger(AwsSsoScimClient.class);

    /**
     * Turns the caller's connection fields into the credential map that both CRUD clients expect.
     * It runs at the start of every operation, and this class keeps no credentials between calls.
     */
    private final Translator<ConnectionFields, Map<CredentialKey, String>> credsTranslator;

    /**
     * User path: userTranslator converts the incoming User to a ScimUser before the call, and
     * clientUserTranslator converts the ScimUser the client returns back into a User.
     */
    private final CrudClient<CredentialKey, ScimUser> scimUserClient;
    private final Translator<User, ScimUser> userTranslator;
    private final Translator<ScimUser, User> clientUserTranslator;

    /**
     * Group path, built the same way as the user path: groupTranslator goes from Group to
     * ScimGroup, and clientGroupTranslator goes back.
     */
    private final CrudClient<CredentialKey, ScimGroup> scimGroupClient;
    private final Translator<Group, ScimGroup> groupTranslator;
    private final Translator<ScimGroup, Group> clientGroupTranslator;

    /**
     * Wires the concrete collaborators. User CRUD comes from the shared SCIM user factory, while
     * group CRUD comes from the factory in this module's patch package. Each factory's make() runs
     * once per instance, and the resulting clients are reused for every call.
     */
    public AwsSsoScimClient() {
        this(
                new CredentialsTranslator(),
                new ScimUserCrudClientFactory().make(),
                new CplUserTranslator(),
                new ScimUserTranslator(),
                new AwsSsoGroupCrudClientFactory().make(),
                new CplGroupTranslator(),
                new ScimGroupTranslator());
    }

    /**
     * Takes every collaborator explicitly so that any translator or CRUD client can be swapped.
     * Arguments are stored as given with no null checks, so a null argument fails only when an
     * operation first uses it.
     */
    public AwsSsoScimClient(
            Translator<ConnectionFields, Map<CredentialKey, String>> credsTranslator,
            CrudClient<CredentialKey, ScimUser> scimUserClient,
            Translator<User, ScimUser> userTranslator,
            Translator<ScimUser, User> clientUserTranslator,
            CrudClient<CredentialKey, ScimGroup> scimGroupClient,
            Translator<Group, ScimGroup> groupTranslator,
            Translator<ScimGroup, Group> clientGroupTranslator) {

        this.credsTranslator = credsTranslator;

        this.scimUserClient = scimUserClient;
        this.userTranslator = userTranslator;
        this.clientUserTranslator = clientUserTranslator;

        this.scimGroupClient = scimGroupClient;
        this.groupTranslator = groupTranslator;
        this.clientGroupTranslator = clientGroupTranslator;
    }

    /**
     * Checks the connection by running a user search whose filter is an empty ScimUser and
     * throwing the result away. Only whether the call throws matters.
     */
    @Override
    public void heartbeat(ConnectionFields creds) throws ServiceException {
        // Catch clauses are tried in order, so the configuration and authentication cases are
        // matched before the general CrudException clause. Neither of those two sets remaining
        // attempts here.
        try {
            scimUserClient.search(credsTranslator.translate(creds), new ScimUser());
        } catch (ConfigurationException e) {
            logger.log(AwsSsoLogEvents.MISSING_CONFIGURATION, e);
            ServiceException se =
                    new ServiceException(
                            AwsSsoLogEvents.MISSING_CONFIGURATION.getMessage() + " " + e.getMessage());
            throw se;
        } catch (AuthenticationException e) {
            logger.log(AwsSsoLogEvents.AUTH_ERROR, e);
            ServiceException se =
                    new ServiceException(AwsSsoLogEvents.AUTH_ERROR.getMessage() + " " + e.getMessage());
            throw se;
        } catch (CrudException e) {
            logger.log(AwsSsoLogEvents.CHECK_CONNECTION_ERROR, e);
            ServiceException se =
                    new ServiceException(
                            AwsSsoLogEvents.CHECK_CONNECTION_ERROR.getMessage() + " " + e.getMessage());
                // Unlike every other operation, this always grants one remaining attempt and does
                // not consult isRetryable.
                se.setRemainingAttempts(1);

            throw se;
        }
    }

    /**
     * Creates the user remotely and returns the create response translated back into a User, not
     * the input u.
     */
    @Override
    public User userCreate(ConnectionFields creds, User u)
            throws ServiceException, ResourceException {
        // Both translations run outside the try, so any exception they throw reaches the caller
        // unwrapped and is not logged under an AwsSsoLogEvents entry. The same holds in every
        // operation below.
        Map<CredentialKey, String> clientCreds = credsTranslator.translate(creds);
        ScimUser clientUser = userTranslator.translate(u);

        // Adds the Work Email as the Primary email
        clientUser.putOne(ScimUserAttribute.EMAIL_WORK_PRIMARY, Boolean.TRUE.toString());

        // The null is only a placeholder. Every catch clause rethrows, so reaching the return
        // means create returned normally.
        ScimUser createdUser = null;
        // The library ResourceException is matched first and becomes the module's
        // ResourceException carrying u, which ties the failure to this user. Configuration,
        // authentication and other CRUD failures become ServiceException.
        try {
            createdUser = scimUserClient.create(clientCreds, clientUser);
        } catch (com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.ResourceException e) {
            logger.log(AwsSsoLogEvents.CREATE_USER_ERROR, e);
            // Each wrapped message is the log event's message, then a space, then the library
            // message. For example, an event message "A" and a cause message "B" give "A B".
            ResourceException re =
                    new ResourceException(
                            u, AwsSsoLogEvents.CREATE_USER_ERROR.getMessage() + " " + e.getMessage());
            // One further attempt is requested only when the library marks the failure retryable.
            // Otherwise the exception carries whatever default the exception class sets.
            if (e.isRetryable()) {
                re.setRemainingAttempts(1);
            }
            throw re;
        } catch (ConfigurationException e) {
            logger.log(AwsSsoLogEvents.MISSING_CONFIGURATION, e);
            ServiceException se =
                    new ServiceException(
                            AwsSsoLogEvents.MISSING_CONFIGURATION.getMessage() + " " + e.getMessage());
            if (e.isRetryable()) {
                se.setRemainingAttempts(1);
            }
            throw se;
        } catch (AuthenticationException e) {
            logger.log(AwsSsoLogEvents.AUTH_ERROR, e);
            ServiceException se =
                    new ServiceException(AwsSsoLogEvents.AUTH_ERROR.getMessage() + " " + e.getMessage());
            if (e.isRetryable()) {
                se.setRemainingAttempts(1);
            }
            throw se;
        } catch (CrudException e) {
            logger.log(AwsSsoLogEvents.CREATE_USER_ERROR, e);
            ServiceException se =
                    new ServiceException(
                            AwsSsoLogEvents.CREATE_USER_ERROR.getMessage() + " " + e.getMessage());
            if (e.isRetryable()) {
                se.setRemainingAttempts(1);
            }
            throw se;
        }

        // The result is translated back only on success, so the returned User reflects what the
        // client returned from create.
        return clientUserTranslator.translate(createdUser);
    }

    /**
     * Reads the user identified by the translated u and returns it translated back.
     */
    @Override
    public User userGet(ConnectionFields creds, User u)
            throws ServiceException, ResourceException {
        Map<CredentialKey, String> clientCreds = credsTranslator.translate(creds);
        ScimUser clientUser = userTranslator.translate(u);

        ScimUser retrievedUser = null;
        try {
            // In this method, configuration, authentication and not-found failures are rethrown
            // without setting remaining attempts. Only the general CrudException branch consults
            // isRetryable.
            retrievedUser = scimUserClient.read(clientCreds, clientUser);
        } catch (ConfigurationException e) {
            logger.log(AwsSsoLogEvents.MISSING_CONFIGURATION, e);
            ServiceException se =
                    new ServiceException(
                            AwsSsoLogEvents.MISSING_CONFIGURATION.getMessage() + " " + e.getMessage());
            throw se;
        } catch (AuthenticationException e) {
            logger.log(AwsSsoLogEvents.AUTH_ERROR, e);
            ServiceException se =
                    new ServiceException(AwsSsoLogEvents.AUTH_ERROR.getMessage() + " " + e.getMessage());
            throw se;
        } catch (ResourceNotFoundException rnfe) {
            logger.log(AwsSsoLogEvents.READ_USER_NOT_FOUND, rnfe);
            // The library's not-found exception is mapped to this module's
            // ResourceNotFoundException, written fully qualified because the library's class
            // already holds the simple name. Callers can then tell a missing user apart from other
            // resource failures.
            ResourceException re =
                    new com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ResourceNotFoundException(
                            u, AwsSsoLogEvents.READ_USER_NOT_FOUND.getMessage() + " " + rnfe.getMessage());
            throw re;
        } catch (CrudException e) {
            logger.log(AwsSsoLogEvents.READ_USER_ERROR, e);
            ServiceException se =
                    new ServiceException(
                            AwsSsoLogEvents.READ_USER_ERROR.getMessage() + " " + e.getMessage());
            if (e.isRetryable()) {
                se.setRemainingAttempts(1);
            }
            throw se;
        }

        return clientUserTranslator.translate(retrievedUser);
    }

    /**
     * Sends a partial update and returns the resulting user. The user is read back remotely when
     * the update response carries no body.
     */
    @Override
    public User userUpdate(ConnectionFields creds, User u)
            throws ServiceException, ResourceException {
        Map<CredentialKey, String> clientCreds = credsTranslator.translate(creds);
        ScimUser clientUser = userTranslator.translate(u);

        // Starts as null but is always assigned once the try completes, because every catch clause
        // throws.
        Optional<ScimUser> updatedUser = null;
        try {
            updatedUser = scimUserClient.partialUpdate(clientCreds, clientUser);
        } catch (ConfigurationException e) {
            logger.log(AwsSsoLogEvents.MISSING_CONFIGURATION, e);
            ServiceException se =
                    new ServiceException(
                            AwsSsoLogEvents.MISSING_CONFIGURATION.getMessage() + " " + e.getMessage());
            if (e.isRetryable()) {
                se.setRemainingAttempts(1);
            }
            throw se;
        } catch (AuthenticationException e) {
            logger.log(AwsSsoLogEvents.AUTH_ERROR, e);
            ServiceException se =
                    new ServiceException(AwsSsoLogEvents.AUTH_ERROR.getMessage() + " " + e.getMessage());
            if (e.isRetryable()) {
                se.setRemainingAttempts(1);
            }
            throw se;
        } catch (com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.ResourceException e) {
            logger.log(AwsSsoLogEvents.UPDATE_USER_ERROR, e);
            ResourceException re =
                    new ResourceException(
                            u, AwsSsoLogEvents.UPDATE_USER_ERROR.getMessage() + " " + e.getMessage());
            if (e.isRetryable()) {
                re.setRemainingAttempts(1);
            }
            throw re;
        } catch (CrudException e) {
            logger.log(AwsSsoLogEvents.UPDATE_USER_ERROR, e);
            ServiceException se =
                    new ServiceException(
                            AwsSsoLogEvents.UPDATE_USER_ERROR.getMessage() + " " + e.getMessage());
            if (e.isRetryable()) {
                se.setRemainingAttempts(1);
            }
            throw se;
        }

        // Optional.of(s) returns s translated. An empty Optional triggers userGet with the
        // original creds and u. That repeats both translations and a second remote call, and it
        // can raise userGet's own exceptions, including the not-found ResourceException.
        return (updatedUser.isPresent())
                ? clientUserTranslator.translate(updatedUser.get()) : userGet(creds, u);
    }

    /**
     * Deletes the user and returns nothing on success.
     */
    @Override
    public void userDelete(ConnectionFields creds, User u)
            throws ServiceException, ResourceException {
        Map<CredentialKey, String> clientCreds = credsTranslator.translate(creds);
        ScimUser clientUser = userTranslator.translate(u);

        // Unlike userGet, a library ResourceNotFoundException here becomes a plain
        // ResourceException logged as DELETE_USER_ERROR, not the module's not-found type. Deleting
        // a missing user therefore surfaces as an ordinary resource failure. This clause must stay
        // ahead of the broader ones to keep that mapping.
        try {
            scimUserClient.delete(clientCreds, clientUser);
        } catch (ResourceNotFoundException e) {
            logger.log(AwsSsoLogEvents.DELETE_USER_ERROR, e);
            ResourceException re =
                    new ResourceException(
                            u, AwsSsoLogEvents.DELETE_USER_ERROR.getMessage() + " " + e.getMessage());
            if (e.isRetryable()) {
                re.setRemainingAttempts(1);
            }
            throw re;
        } catch (ConfigurationException e) {
            logger.log(AwsSsoLogEvents.MISSING_CONFIGURATION, e);
            ServiceException se =
                    new ServiceException(
                            AwsSsoLogEvents.MISSING_CONFIGURATION.getMessage() + " " + e.getMessage());
            if (e.isRetryable()) {
                se.setRemainingAttempts(1);
            }
            throw se;
        } catch (AuthenticationException e) {
            logger.log(AwsSsoLogEvents.AUTH_ERROR, e);
            ServiceException se =
                    new ServiceException(AwsSsoLogEvents.AUTH_ERROR.getMessage() + " " + e.getMessage());
            if (e.isRetryable()) {
                se.setRemainingAttempts(1);
            }
            throw se;
        } catch (com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.ResourceException e) {
            logger.log(AwsSsoLogEvents.DELETE_USER_ERROR, e);
            ResourceException re =
                    new ResourceException(
                            u, AwsSsoLogEvents.DELETE_USER_ERROR.getMessage() + " " + e.getMessage());
            if (e.isRetryable()) {
                re.setRemainingAttempts(1);
            }
            throw re;
        } catch (CrudException e) {
            logger.log(AwsSsoLogEvents.DELETE_USER_ERROR, e);
            ServiceException se =
                    new ServiceException(
                            AwsSsoLogEvents.DELETE_USER_ERROR.getMessage() + " " + e.getMessage());
            if (e.isRetryable()) {
                se.setRemainingAttempts(1);
            }
            throw se;
        }
    }

    /**
     * Searches with the translated user as the filter and insists on exactly one match.
     */
    @Override
    public User userSearch(ConnectionFields creds, User user)
            throws ServiceException, ResourceException {
        Map<CredentialKey, String> clientCreds = credsTranslator.translate(creds);
        ScimUser clientUser = userTranslator.translate(user);

        List<ScimUser> searchedUsers = null;
        try {
            // The list is only inspected after the try, so count checks run only when the search
            // itself succeeded.
            searchedUsers = scimUserClient.search(clientCreds, clientUser);
        } catch (ConfigurationException e) {
            logger.log(AwsSsoLogEvents.MISSING_CONFIGURATION, e);
            ServiceException se =
                    new ServiceException(
                            AwsSsoLogEvents.MISSING_CONFIGURATION.getMessage() + " " + e.getMessage());
            if (e.isRetryable()) {
                se.setRemainingAttempts(1);
            }
            throw se;
        } catch (AuthenticationException e) {
            logger.log(AwsSsoLogEvents.AUTH_ERROR, e);
            ServiceException se =
                    new ServiceException(AwsSsoLogEvents.AUTH_ERROR.getMessage() + " " + e.getMessage());
            if (e.isRetryable()) {
                se.setRemainingAttempts(1);
            }
            throw se;
        } catch (com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.ResourceException e) {
            logger.log(AwsSsoLogEvents.SEARCH_USER_ERROR, e);
            ResourceException re =
                    new ResourceException(
                            user, AwsSsoLogEvents.SEARCH_USER_ERROR.getMessage() + " " + e.getMessage());
            if (e.isRetryable()) {
                re.setRemainingAttempts(1);
            }
            throw re;
        } catch (CrudException e) {
            logger.log(AwsSsoLogEvents.SEARCH_USER_ERROR, e);
            ServiceException se =
                    new ServiceException(
                            AwsSsoLogEvents.SEARCH_USER_ERROR.getMessage() + " " + e.getMessage());
            if (e.isRetryable()) {
                se.setRemainingAttempts(1);
            }
            throw se;
        }

        // A null or empty list raises the module's not-found exception. The else-if is reached
        // only with a non-null list of size two or more. For example, 0 matches give
        // SEARCH_USER_NOT_FOUND, 1 match gives that user, and 3 matches give
        // SEARCH_USER_NON_UNIQUE_ERROR. Neither outcome sets remaining attempts.
        if (searchedUsers == null || searchedUsers.size() == 0) {
            logger.log(AwsSsoLogEvents.SEARCH_USER_NOT_FOUND);
            com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ResourceNotFoundException re =
                    new com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ResourceNotFoundException(
                            user, AwsSsoLogEvents.SEARCH_USER_NOT_FOUND.getMessage());
            throw re;
        } else if (searchedUsers == null || searchedUsers.size() != 1) {
            logger.log(AwsSsoLogEvents.SEARCH_USER_NON_UNIQUE_ERROR);
            ResourceException re =
                    new ResourceException(
                            user, AwsSsoLogEvents.SEARCH_USER_NON_UNIQUE_ERROR.getMessage());
            throw re;
        }

        // Exactly one element remains at this point, so index 0 is the single match.
        return clientUserTranslator.translate(searchedUsers.get(0));
    }


    /**
     * Follows the userCreate flow but adds no attribute before the call. Here the configuration
     * and authentication clauses come before the library ResourceException clause.
     */
    @Override
    public Group groupCreate(ConnectionFields creds, Group g)
            throws ServiceException, ResourceException {
        Map<CredentialKey, String> clientCreds = credsTranslator.translate(creds);
        ScimGroup clientGroup = groupTranslator.translate(g);

        ScimGroup createdGroup = null;
        try {
            // Every failure branch in this method consults isRetryable before granting one
            // remaining attempt.
            createdGroup = scimGroupClient.create(clientCreds, clientGroup);
        } catch (ConfigurationException e) {
            logger.log(AwsSsoLogEvents.MISSING_CONFIGURATION, e);
            ServiceException se =
                    new ServiceException(
                            AwsSsoLogEvents.MISSING_CONFIGURATION.getMessage() + " " + e.getMessage());
            if (e.isRetryable()) {
                se.setRemainingAttempts(1);
            }
            throw se;
        } catch (AuthenticationException e) {
            logger.log(AwsSsoLogEvents.AUTH_ERROR, e);
            ServiceException se =
                    new ServiceException(AwsSsoLogEvents.AUTH_ERROR.getMessage() + " " + e.getMessage());
            if (e.isRetryable()) {
                se.setRemainingAttempts(1);
            }
            throw se;
        } catch (com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.ResourceException e) {
            logger.log(AwsSsoLogEvents.CREATE_GROUP_ERROR, e);
            ResourceException re =
                    new ResourceException(
                            g, AwsSsoLogEvents.CREATE_GROUP_ERROR.getMessage() + " " + e.getMessage());
            if (e.isRetryable()) {
                re.setRemainingAttempts(1);
            }
            throw re;
        } catch (CrudException e) {
            logger.log(AwsSsoLogEvents.CREATE_GROUP_ERROR, e);
            ServiceException se =
                    new ServiceException(
                            AwsSsoLogEvents.CREATE_GROUP_ERROR.getMessage() + " " + e.getMessage());
            if (e.isRetryable()) {
                se.setRemainingAttempts(1);
            }
            throw se;
        }

        // Returns the create response translated back, not the input g.
        return clientGroupTranslator.translate(createdGroup);
    }

    /**
     * Mirrors userGet, except that configuration and authentication failures here do consult
     * isRetryable.
     */
    @Override
    public Group groupGet(ConnectionFields creds, Group g)
            throws ServiceException, ResourceException {
        Map<CredentialKey, String> clientCreds = credsTranslator.translate(creds);
        ScimGroup clientGroup = groupTranslator.translate(g);

        ScimGroup retrievedGroup = null;
        try {
            retrievedGroup = scimGroupClient.read(clientCreds, clientGroup);
        } catch (ConfigurationException e) {
            logger.log(AwsSsoLogEvents.MISSING_CONFIGURATION, e);
            ServiceException se =
                    new ServiceException(
                            AwsSsoLogEvents.MISSING_CONFIGURATION.getMessage() + " " + e.getMessage());
            if (e.isRetryable()) {
                se.setRemainingAttempts(1);
            }
            throw se;
        } catch (AuthenticationException e) {
            logger.log(AwsSsoLogEvents.AUTH_ERROR, e);
            ServiceException se =
                    new ServiceException(AwsSsoLogEvents.AUTH_ERROR.getMessage() + " " + e.getMessage());
            if (e.isRetryable()) {
                se.setRemainingAttempts(1);
            }
            throw se;
        } catch (ResourceNotFoundException rnfe) {
            logger.log(AwsSsoLogEvents.READ_GROUP_NOT_FOUND, rnfe);
            // A missing group maps to the module's not-found exception with no remaining attempts,
            // matching userGet.
            ResourceException re =
                    new com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ResourceNotFoundException(
                            g, AwsSsoLogEvents.READ_GROUP_NOT_FOUND.getMessage() + " " + rnfe.getMessage());
            throw re;
        } catch (CrudException e) {
            logger.log(AwsSsoLogEvents.READ_GROUP_ERROR, e);
            ServiceException se =
                    new ServiceException(
                            AwsSsoLogEvents.READ_GROUP_ERROR.getMessage() + " " + e.getMessage());
            if (e.isRetryable()) {
                se.setRemainingAttempts(1);
            }
            throw se;
        }

        return clientGroupTranslator.translate(retrievedGroup);
    }

    /**
     * Mirrors userUpdate. The returned group is translated either from the update response or from
     * a fresh groupGet read when that response is empty.
     */
    @Override
    public Group groupUpdate(ConnectionFields creds, Group g)
            throws ServiceException, ResourceException {
        Map<CredentialKey, String> clientCreds = credsTranslator.translate(creds);
        ScimGroup clientGroup = groupTranslator.translate(g);

        Optional<ScimGroup> updatedGroup = null;
        try {
            updatedGroup = scimGroupClient.partialUpdate(clientCreds, clientGroup);
        } catch (ConfigurationException e) {
            logger.log(AwsSsoLogEvents.MISSING_CONFIGURATION, e);
            ServiceException se =
                    new ServiceException(
                            AwsSsoLogEvents.MISSING_CONFIGURATION.getMessage() + " " + e.getMessage());
            if (e.isRetryable()) {
                se.setRemainingAttempts(1);
            }
            throw se;
        } catch (AuthenticationException e) {
            logger.log(AwsSsoLogEvents.AUTH_ERROR, e);
            ServiceException se =
                    new ServiceException(AwsSsoLogEvents.AUTH_ERROR.getMessage() + " " + e.getMessage());
            if (e.isRetryable()) {
                se.setRemainingAttempts(1);
            }
            throw se;
        } catch (com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.ResourceException e) {
            logger.log(AwsSsoLogEvents.UPDATE_GROUP_ERROR, e);
            ResourceException re =
                    new ResourceException(
                            g, AwsSsoLogEvents.UPDATE_GROUP_ERROR.getMessage() + " " + e.getMessage());
            if (e.isRetryable()) {
                re.setRemainingAttempts(1);
            }
            throw re;
        } catch (CrudException e) {
            logger.log(AwsSsoLogEvents.UPDATE_GROUP_ERROR, e);
            ServiceException se =
                    new ServiceException(
                            AwsSsoLogEvents.UPDATE_GROUP_ERROR.getMessage() + " " + e.getMessage());
            if (e.isRetryable()) {
                se.setRemainingAttempts(1);
            }
            throw se;
        }

        // An empty Optional costs a second remote call through groupGet, which retranslates creds
        // and g and may throw the module's not-found exception.
        return (updatedGroup.isPresent())
                ? clientGroupTranslator.translate(updatedGroup.get()) : groupGet(creds, g);
    }

    /**
     * Mirrors userDelete, except that there is no separate ResourceNotFoundException clause. A
     * missing group is handled by whichever later clause matches the library's exception type.
     */
    @Override
    public void groupDelete(ConnectionFields creds, Group g)
            throws ServiceException, ResourceException {
        Map<CredentialKey, String> clientCreds = credsTranslator.translate(creds);
        ScimGroup clientGroup = groupTranslator.translate(g);

        try {
            scimGroupClient.delete(clientCreds, clientGroup);
        } catch (ConfigurationException e) {
            logger.log(AwsSsoLogEvents.MISSING_CONFIGURATION, e);
            ServiceException se =
                    new ServiceException(
                            AwsSsoLogEvents.MISSING_CONFIGURATION.getMessage() + " " + e.getMessage());
            if (e.isRetryable()) {
                se.setRemainingAttempts(1);
            }
            throw se;
        } catch (AuthenticationException e) {
            logger.log(AwsSsoLogEvents.AUTH_ERROR, e);
            ServiceException se =
                    new ServiceException(AwsSsoLogEvents.AUTH_ERROR.getMessage() + " " + e.getMessage());
            if (e.isRetryable()) {
                se.setRemainingAttempts(1);
            }
            throw se;
        } catch (com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.ResourceException e) {
            logger.log(AwsSsoLogEvents.DELETE_GROUP_ERROR, e);
            ResourceException re =
                    new ResourceException(
                            g, AwsSsoLogEvents.DELETE_GROUP_ERROR.getMessage() + " " + e.getMessage());
            if (e.isRetryable()) {
                re.setRemainingAttempts(1);
            }
            throw re;
        } catch (CrudException e) {
            logger.log(AwsSsoLogEvents.DELETE_GROUP_ERROR, e);
            ServiceException se =
                    new ServiceException(
                            AwsSsoLogEvents.DELETE_GROUP_ERROR.getMessage() + " " + e.getMessage());
            if (e.isRetryable()) {
                se.setRemainingAttempts(1);
            }
            throw se;
        }
    }

    /**
     * Requires exactly one matching group and has the same outcomes as userSearch.
     */
    @Override
    public Group groupSearch(ConnectionFields creds, Group group)
            throws ServiceException, ResourceException {
        Map<CredentialKey, String> clientCreds = credsTranslator.translate(creds);
        ScimGroup clientGroup = groupTranslator.translate(group);

        List<ScimGroup> searchedGroups = null;
        try {
            searchedGroups = scimGroupClient.search(clientCreds, clientGroup);
        } catch (ConfigurationException e) {
            logger.log(AwsSsoLogEvents.MISSING_CONFIGURATION, e);
            ServiceException se =
                    new ServiceException(
                            AwsSsoLogEvents.MISSING_CONFIGURATION.getMessage() + " " + e.getMessage());
            if (e.isRetryable()) {
                se.setRemainingAttempts(1);
            }
            throw se;
        } catch (AuthenticationException e) {
            logger.log(AwsSsoLogEvents.AUTH_ERROR, e);
            ServiceException se =
                    new ServiceException(AwsSsoLogEvents.AUTH_ERROR.getMessage() + " " + e.getMessage());
            if (e.isRetryable()) {
                se.setRemainingAttempts(1);
            }
            throw se;
        } catch (com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.ResourceException e) {
            logger.log(AwsSsoLogEvents.SEARCH_GROUP_ERROR, e);
            ResourceException re =
                    new ResourceException(
                            group, AwsSsoLogEvents.SEARCH_GROUP_ERROR.getMessage() + " " + e.getMessage());
            if (e.isRetryable()) {
                re.setRemainingAttempts(1);
            }
            throw re;
        } catch (CrudException e) {
            logger.log(AwsSsoLogEvents.SEARCH_GROUP_ERROR, e);
            ServiceException se =
                    new ServiceException(
                            AwsSsoLogEvents.SEARCH_GROUP_ERROR.getMessage() + " " + e.getMessage());
            if (e.isRetryable()) {
                se.setRemainingAttempts(1);
            }
            throw se;
        }

        // No results, or a null list, raise the module's not-found exception. Two or more give
        // SEARCH_GROUP_NON_UNIQUE_ERROR, and neither sets remaining attempts.
        if (searchedGroups == null || searchedGroups.size() == 0) {
            logger.log(AwsSsoLogEvents.SEARCH_GROUP_NOT_FOUND);
            com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ResourceNotFoundException re =
                    new com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ResourceNotFoundException(
                            group, AwsSsoLogEvents.SEARCH_GROUP_NOT_FOUND.getMessage());
            throw re;
        } else if (searchedGroups == null || searchedGroups.size() != 1) {
            logger.log(AwsSsoLogEvents.SEARCH_GROUP_NON_UNIQUE_ERROR);
            ResourceException re =
                    new ResourceException(
                            group, AwsSsoLogEvents.SEARCH_GROUP_NON_UNIQUE_ERROR.getMessage());
            throw re;
        }

        // Only a single-element list reaches this line, so index 0 is the match.
        return clientGroupTranslator.translate(searchedGroups.get(0));
    }
}

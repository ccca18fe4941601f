/*
 * Adapts the provisioning framework's Worker operations onto a SCIM client for AWS SSO, handling
 * one user or group per request. Info, connection profile and attribute calls only wrap the output
 * of the builders. The data calls pass the request's connection fields and first resource to the
 * client. Every operation logs its WARN event first; data calls build a response holding one
 * attempt, then put service exceptions on the response and resource exceptions on the attempt.
 * Single lookups try the ID first and fall back to a search, while listing all users or groups is
 * refused.
 */
package com.teltatec.provisioner.awssso;

import com.teltatec.provisioner.awssso.client.AwsSsoScimClientFactory;
import com.teltatec.provisioner.awssso.client.ScimClient;
import com.teltatec.provisioner.awssso.metadata.AttributeMetadataBuilder;
import com.teltatec.provisioner.awssso.metadata.AwsSsoAttributeMetadataBuilder;
import com.teltatec.provisioner.awssso.metadata.AwsSsoProvisionerInformationBuilder;
import com.teltatec.provisioner.awssso.metadata.ProvisionerInformationBuilder;
import com.teltatec.provisioner.awssso.metadata.attribute.AttributeBuilder;
import com.teltatec.provisioner.awssso.metadata.attribute.AwsSsoConnectionProfileBuilder;
import com.teltatec.provisioner.awssso.metadata.attribute.AwsSsoGroupAttributeBuilder;
import com.teltatec.provisioner.awssso.metadata.attribute.AwsSsoMembershipAttributeBuilder;
import com.teltatec.provisioner.awssso.metadata.attribute.AwsSsoUserAttributeBuilder;
import com.teltatec.provisioner.awssso.metadata.attribute.ConnectionProfilesBuilder;
import com.teltatec.provisioner.awssso.metadata.capability.AwsSsoCapabilityBuilder;
import com.teltatec.provisioner.awssso.metadata.capability.CapabilityBuilder;
import com.teltatec.provisioner.awssso.metadata.enhancement.AwsSsoEnhancementBuilder;
import com.teltatec.provisioner.awssso.metadata.enhancement.EnhancementBuilder;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.Worker;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ResourceException;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ResourceNotFoundException;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ServiceException;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.AttributeMetadata;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ConnectionProfiles;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ProvisionerInformation;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.CheckConnectionRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.ConnectionFields;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.CreateGroupsRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.CreateUsersRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.DeleteGroupsRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.DeleteUsersRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.GetAllGroupsRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.GetAllUsersRequest;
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
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.CheckConnectionResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.CreateGroupsResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.CreateUsersResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.DeleteGroupsResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.DeleteUsersResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GetAllGroupsResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GetAllUsersResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GetAttributesResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GetConnectionProfilesResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GetGroupsResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GetInfoResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GetUsersResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GroupAttempt;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.UpdateGroupsResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.UpdateUsersResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.UserAttempt;
import com.teltatec.provisioner.awssso.shade.com.teltatec.integrations.logger.IntegrationsLogger;

/**
 * Holds no per-request state: the builders and client are set once in a constructor and shared by
 * every call, with connection details arriving in each request instead.
 */
public class AwsSsoWorker extends Worker {

  private ProvisionerInformationBuilder provisionerInformationBuilder;
  private ConnectionProfilesBuilder connectionProfilesBuilder;
  private AttributeMetadataBuilder attributeMetadataBuilder;
  /**
   * Performs every remote call; the worker only maps its results and exceptions into responses.
   */
  private ScimClient scimClient;

  /**
   * Logs the AwsSsoLogEvents entry of each operation before any other work is done.
   */
  private IntegrationsLogger adptLogger = new IntegrationsLogger(AwsSsoWorker.class);

  /**
   * Default wiring creates the capability and enhancement builders and the user, group and
   * membership attribute builders. It passes these five into the attribute metadata builder, then
   * obtains the client from its factory.
   */
  public AwsSsoWorker() {
    CapabilityBuilder capabilitiesBuilder = new AwsSsoCapabilityBuilder();
    EnhancementBuilder enhancementBuilder = new AwsSsoEnhancementBuilder();
    AttributeBuilder userAttributes = new AwsSsoUserAttributeBuilder();
    AttributeBuilder groupAttributes = new AwsSsoGroupAttributeBuilder();
    AttributeBuilder membershipAttributes = new AwsSsoMembershipAttributeBuilder();

    this.provisionerInformationBuilder = new AwsSsoProvisionerInformationBuilder();
    this.connectionProfilesBuilder = new AwsSsoConnectionProfileBuilder();
    this.attributeMetadataBuilder =
        new AwsSsoAttributeMetadataBuilder(
            capabilitiesBuilder,
            enhancementBuilder,
            userAttributes,
            groupAttributes,
            membershipAttributes);
    this.scimClient = new AwsSsoScimClientFactory().make();
  }

  /**
   * Lets callers supply every collaborator, so builders or the client can be replaced. No argument
   * is checked, so a null fails only when an operation calls a method on it.
   */
  public AwsSsoWorker(ProvisionerInformationBuilder provisionerInformationBuilder,
      ConnectionProfilesBuilder connectionProfilesBuilder,
      AttributeMetadataBuilder attributeMetadataBuilder,
      ScimClient scimClient) {
    this.provisionerInformationBuilder = provisionerInformationBuilder;
    this.connectionProfilesBuilder = connectionProfilesBuilder;
    this.attributeMetadataBuilder = attributeMetadataBuilder;
    this.scimClient = scimClient;
  }

  @Override
  public GetInfoResponse getInfo(GetInfoRequest request) {
    adptLogger.log(AwsSsoLogEvents.GET_INFO);

    // Metadata comes wholly from the builder; the request is not read.
    ProvisionerInformation information = provisionerInformationBuilder.build();

    GetInfoResponse response = new GetInfoResponse();
    response.setInformation(information);
    return response;
  }

  @Override
  public GetConnectionProfilesResponse getConnectionProfiles(GetConnectionProfilesRequest request) {
    adptLogger.log(AwsSsoLogEvents.GET_CONN_PROFILES);

    ConnectionProfiles connectionProfiles = connectionProfilesBuilder.build();

    GetConnectionProfilesResponse response = new GetConnectionProfilesResponse();
    response.setConnectionProfiles(connectionProfiles);
    return response;
  }

  @Override
  public GetAttributesResponse getAttributes(GetAttributesRequest request) {
    adptLogger.log(AwsSsoLogEvents.GET_ATTRIBUTES);

    AttributeMetadata attributeMetadata = attributeMetadataBuilder.build();

    GetAttributesResponse response = new GetAttributesResponse();
    response.setAttributeMetadata(attributeMetadata);
    return response;
  }

  @Override
  public CheckConnectionResponse checkConnection(CheckConnectionRequest request) {
    adptLogger.log(AwsSsoLogEvents.CHECK_CONNECTION);

    ConnectionFields connectionFields = request.getConnectionFields();
    CheckConnectionResponse response = new CheckConnectionResponse();
    
    // Validation will throw a service exception on error
    try {
      // A normal return means the configuration passed, and the response then carries no service
      // exception.
      this.scimClient.heartbeat(connectionFields);
    } catch (ServiceException e) {
      // The failure is recorded, not rethrown, so the caller learns of a bad configuration from
      // the response.
      response.addServiceException(e);
    }

    return response;
  }

  @Override
  public GetUsersResponse getUsers(GetUsersRequest request) {
    adptLogger.log(AwsSsoLogEvents.USER_GET);

    ConnectionFields connectionFields = request.getConnectionFields();
    // Only the first user is read; the request must carry at least one, and any others are
    // ignored.
    User requestUser = request.getUsers().get(0);

    // Grab out the ResourceUniqueId in the request
    ResourceUniqueId ruid = requestUser.getResourceUniqueId();
    // A missing ResourceUniqueId is treated like a missing ID, which skips the direct lookup
    // below.
    String userId = ruid != null ? ruid.getId() : null;

    User retrievedUser;
    GetUsersResponse response = new GetUsersResponse();
    UserAttempt userAttempt = new UserAttempt();
    // The attempt is attached before any client call, so every return path, errors included, hands
    // back a response with exactly one attempt.
    response.addUserAttempt(userAttempt);

    try {
      // For example, ID "abc" with secondary ID value "abc" goes straight to search, while ID
      // "u-1" with secondary ID "x" calls userGet first. A null or empty ID also skips userGet.
      String secondaryId = requestUser.getResourceAttributes().getValueOf(UserAttribute.SECONDARY_ID.getKey());
      // First try looking up using an ID, unless the ID is only the secondary ID
      retrievedUser = userId == null || userId.isEmpty() || userId.equals(secondaryId)
          ? null
          : this.scimClient.userGet(connectionFields, requestUser);
    } catch (ResourceNotFoundException e) {
      // If we didn't find user with the ID, try searching instead.
      retrievedUser = null;
    } catch (ServiceException e) {
      // Service failures stop the lookup at once and are reported on the response, not the
      // attempt.
      response.addServiceException(e);
      return response;
    } catch (ResourceException e) {
      // Other resource failures end the lookup without trying the search.
      userAttempt.addResourceException(e);
      return response;
    }
    
    // Found by ID, so the search is never attempted.
    if (retrievedUser != null) {
      userAttempt.setUser(retrievedUser);
      return response;
    }

    try {
      // Reached when the ID was unusable or the direct lookup found nothing; the client searches
      // using the request user's data.
      retrievedUser = this.scimClient.userSearch(connectionFields, requestUser);
    } catch (ResourceNotFoundException e) {
      // A search miss is recorded on the attempt, and control then flows on to the null check
      // below rather than returning.
      userAttempt.addResourceException(e);
    } catch (ServiceException e) {
      response.addServiceException(e);
      return response;
    } catch (ResourceException e) {
      userAttempt.addResourceException(e);
      return response;
    }

    // Found by search
    if (retrievedUser != null) {
      userAttempt.setUser(retrievedUser);
      return response;
    }

    // Reached whenever the search produced no user, whether it returned null or threw the
    // not-found exception recorded above. In either case the attempt never comes back with neither
    // a user nor an error.
    userAttempt.addResourceException(new ResourceException(requestUser, "No error and no user were specified in the response from AWS SSO."));
    return response;
  }

  @Override
  public GetAllUsersResponse getAllUsers(GetAllUsersRequest request) {
    adptLogger.log(AwsSsoLogEvents.USERS_GET);

    GetAllUsersResponse response = new GetAllUsersResponse();
    // The client is never contacted, so every call returns a response holding this service
    // exception.
    response.addServiceException(new ServiceException("Operation not supported"));

    return response;
  }

  @Override
  public CreateUsersResponse createUsers(CreateUsersRequest request) {
    adptLogger.log(AwsSsoLogEvents.USER_CREATE);

    ConnectionFields connectionFields = request.getConnectionFields();
    // Same single-resource rule as getUsers: only the first user is sent to the client.
    User requestUser = request.getUsers().get(0);

    CreateUsersResponse response = new CreateUsersResponse();
    UserAttempt userAttempt = new UserAttempt();
    response.addUserAttempt(userAttempt);

    try {
      User createdUser = this.scimClient.userCreate(connectionFields, requestUser);
      // The attempt holds the user the client returned, not the request user.
      userAttempt.setUser(createdUser);
    } catch (ServiceException e) {
      // Create, update and delete share this split: service exceptions are response-wide, while
      // resource exceptions belong to the single attempt.
      response.addServiceException(e);
    } catch (ResourceException e) {
      userAttempt.addResourceException(e);
    }

    return response;
  }

  @Override
  public UpdateUsersResponse updateUsers(UpdateUsersRequest request) {
    adptLogger.log(AwsSsoLogEvents.USER_UPDATE);

    ConnectionFields connectionFields = request.getConnectionFields();
    // Only the first user is updated; the request must carry at least one.
    User user = request.getUsers().get(0);

    UpdateUsersResponse response = new UpdateUsersResponse();
    UserAttempt userAttempt = new UserAttempt();
    response.addUserAttempt(userAttempt);

    try {
      User updatedUser = this.scimClient.userUpdate(connectionFields, user);
      // The attempt carries the client's returned user after the update.
      userAttempt.setUser(updatedUser);
    } catch (ServiceException e) {
      response.addServiceException(e);
    } catch (ResourceException e) {
      userAttempt.addResourceException(e);
    }

    return response;
  }

  @Override
  public DeleteUsersResponse deleteUsers(DeleteUsersRequest request) {
    adptLogger.log(AwsSsoLogEvents.USER_DELETE);

    ConnectionFields connectionFields = request.getConnectionFields();
    // Only the first user is deleted.
    User user = request.getUsers().get(0);

    DeleteUsersResponse response = new DeleteUsersResponse();
    UserAttempt userAttempt = new UserAttempt();
    response.addUserAttempt(userAttempt);

    try {
      // The delete call returns nothing, so on success the attempt stays without a user or an
      // exception.
      this.scimClient.userDelete(connectionFields, user);
    } catch (ServiceException e) {
      response.addServiceException(e);
    } catch (ResourceException e) {
      userAttempt.addResourceException(e);
    }

    return response;
  }

  @Override
  public GetAllGroupsResponse getAllGroups(GetAllGroupsRequest request) {
    adptLogger.log(AwsSsoLogEvents.GROUPS_GET);

    GetAllGroupsResponse response = new GetAllGroupsResponse();
    // As with getAllUsers, listing is refused without a remote call.
    response.addServiceException(new ServiceException("Operation Not Supported"));

    return response;
  }

  @Override
  public CreateGroupsResponse createGroups(CreateGroupsRequest request) {
    adptLogger.log(AwsSsoLogEvents.GROUP_CREATE);

    ConnectionFields connectionFields = request.getConnectionFields();
    // Only the first group is created.
    Group requestGroup = request.getGroups().get(0);

    CreateGroupsResponse response = new CreateGroupsResponse();
    GroupAttempt groupAttempt = new GroupAttempt();
    response.addGroupAttempt(groupAttempt);

    try {
      Group createdGroup = this.scimClient.groupCreate(connectionFields, requestGroup);
      // The attempt holds the group the client returned, not the request group.
      groupAttempt.setGroup(createdGroup);
    } catch (ServiceException e) {
      response.addServiceException(e);
    } catch (ResourceException e) {
      groupAttempt.addResourceException(e);
    }

    return response;
  }

  @Override
  public GetGroupsResponse getGroups(GetGroupsRequest request) {
    adptLogger.log(AwsSsoLogEvents.GROUP_GET);

    ConnectionFields connectionFields = request.getConnectionFields();
    // Only the first group is looked up.
    Group requestGroup = request.getGroups().get(0);

    // Grab out the ResourceUniqueId in the request
    ResourceUniqueId ruid = requestGroup.getResourceUniqueId();
    String groupId = ruid != null ? ruid.getId() : null;

    Group retrievedGroup;
    GetGroupsResponse response = new GetGroupsResponse();
    GroupAttempt groupAttempt = new GroupAttempt();
    // As in getUsers, the attempt is attached before any call so each return path carries it.
    response.addGroupAttempt(groupAttempt);

    try {
      // First try looking up using an ID
      try {
        // Unlike users, there is no secondary-ID check, so any non-empty ID triggers groupGet. A
        // not-found result falls through to the search.
        retrievedGroup = groupId == null || groupId.isEmpty()
            ? null
            : this.scimClient.groupGet(connectionFields, requestGroup);
      } catch (ResourceNotFoundException e) {
        // If we didn't find group with the ID, try searching instead.
        retrievedGroup = null;
      }

      // Found by ID
      if (retrievedGroup != null) {
        groupAttempt.setGroup(retrievedGroup);
        return response;
      }

      try {
        // Service and other resource exceptions from either lookup escape these inner blocks and
        // reach the outer catches.
        retrievedGroup = this.scimClient.groupSearch(connectionFields, requestGroup);
      } catch (ResourceNotFoundException e) {
        // The miss is recorded on the attempt, and retrievedGroup keeps its null from the earlier
        // step, so the check below returns.
        groupAttempt.addResourceException(e);
      }

      // A null result, whether returned by the search or left by the not-found branch, returns the
      // attempt without a group.
      if (retrievedGroup == null) {
          return response;
      }

      groupAttempt.setGroup(retrievedGroup);
      return response;
    } catch (ServiceException e) {
      // Service failures from either call are reported on the response and end the lookup.
      response.addServiceException(e);
      return response;
    } catch (ResourceException e) {
      // Other resource failures from either call are attached to the single attempt.
      groupAttempt.addResourceException(e);
      return response;
    }
  }

  @Override
  public UpdateGroupsResponse updateGroups(UpdateGroupsRequest request) {
    adptLogger.log(AwsSsoLogEvents.GROUP_UPDATE);

    ConnectionFields connectionFields = request.getConnectionFields();
    // Only the first group is updated.
    Group group = request.getGroups().get(0);

    UpdateGroupsResponse response = new UpdateGroupsResponse();
    GroupAttempt groupAttempt = new GroupAttempt();
    response.addGroupAttempt(groupAttempt);

    try {
      Group updatedGroup = this.scimClient.groupUpdate(connectionFields, group);
      // The attempt carries the group the client returns.
      groupAttempt.setGroup(updatedGroup);
    } catch (ServiceException e) {
      response.addServiceException(e);
    } catch (ResourceException e) {
      groupAttempt.addResourceException(e);
    }

    return response;
  }

  @Override
  public DeleteGroupsResponse deleteGroups(DeleteGroupsRequest request) {
    adptLogger.log(AwsSsoLogEvents.GROUP_DELETE);

    ConnectionFields connectionFields = request.getConnectionFields();
    // Only the first group is deleted; on success the attempt stays empty.
    Group group = request.getGroups().get(0);

    DeleteGroupsResponse response = new DeleteGroupsResponse();
    GroupAttempt groupAttempt = new GroupAttempt();
    response.addGroupAttempt(groupAttempt);

    try {
      this.scimClient.groupDelete(connectionFields, group);
    } catch (ServiceException e) {
      response.addServiceException(e);
    } catch (ResourceException e) {
      groupAttempt.addResourceException(e);
    }

    return response;
  }

}

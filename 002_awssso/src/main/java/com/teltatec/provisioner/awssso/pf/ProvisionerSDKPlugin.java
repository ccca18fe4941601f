/*
 * Adapts the provisioning SDK's user and group callbacks to an AWS SSO SCIM target. Each operation
 * rebuilds a ConnectionFields map from the configured parameters, checks the create, update and
 * remove flags named in PfHarnessConnectionField, and delegates to the GroupsPluginWorker,
 * wrapping ServiceException and ResourceException in SaasPluginException. Group membership changes
 * instead go out as an UpdateGroupsRequest through the AwsSsoWorker. createGroup creates the group
 * first and then calls updateGroup to push its members. Connection descriptors, attribute info and
 * default mappings come from the MetadataService.
 */
package com.teltatec.provisioner.awssso.pf;

import com.teltatec.provisioner.awssso.AwsSsoWorker;
import com.teltatec.provisioner.awssso.ConnectionField;
import com.teltatec.provisioner.awssso.GroupAttribute;
import com.teltatec.provisioner.awssso.UserAttribute;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.GroupsPluginWorker;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata.MetadataService;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata.MetadataServiceFactory;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.groups.GroupRequestBuilderFactory;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.groups.GroupUserRequestBuilderFactory;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ResourceException;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ResourceNotFoundException;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ServiceException;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.AttributeMetadata;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ConnectionProfile;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ProvisionerInformation;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.ConnectionFields;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.GetAttributesRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.GetConnectionProfilesRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.GetInfoRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.Request;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.UpdateGroupsRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Group;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.ResourceAttributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.ResourceUniqueId;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GroupAttempt;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GroupAttempts;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.UpdateGroupsResponse;
import com.teltatec.provisioner.sdk.AbstractSaasPluginWithGroups;
import com.teltatec.provisioner.sdk.SaasGroupData;
import com.teltatec.provisioner.sdk.SaasPluginException;
import com.teltatec.provisioner.sdk.SaasPluginFieldInfo;
import com.teltatec.provisioner.sdk.SaasUserData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.sourceid.saml20.adapter.conf.Field;
import org.sourceid.saml20.adapter.gui.FieldDescriptor;

public class ProvisionerSDKPlugin extends AbstractSaasPluginWithGroups {

	private static final long serialVersionUID = -2088797560933737361L;
	/**
	 * Reported by getDefaultMaxThreads as the default worker thread count.
	 */
	private static final int MAX_THREADS = 1;

	/**
	 * Flag values are compared with equalsIgnoreCase, so "TRUE" or "True" also count as enabled.
	 */
	private static final String TRUE = "true";

	/**
	 * These are transient, so they are not written when the plugin is serialized and are null in a
	 * deserialized copy.
	 */
	private transient GroupsPluginWorker worker;
	private transient AwsSsoWorker cplWorker;
	private transient MetadataService metadataService;

	/**
	 * This field is static, so it is shared by every instance, and each constructor overwrites it.
	 */
	private static Logger logger;

	public ProvisionerSDKPlugin() {
		ProvisionerSDKPlugin.setLogger(Logger.getLogger(getClass()));
		this.cplWorker = new AwsSsoWorker();

		// The default constructor asks a fresh AwsSsoWorker for provisioner info, connection
		// profiles and attribute metadata, and uses them to build the metadata factory behind both
		// the request builders and the UI getters.
		ProvisionerInformation info = cplWorker.getInfo(new GetInfoRequest()).getInformation();

		// Only the first connection profile is used, so an empty profile list makes get(0) throw
		// during construction.
		ConnectionProfile profile = cplWorker.getConnectionProfiles(new GetConnectionProfilesRequest()).getConnectionProfiles().get(0);
		AttributeMetadata attributeMetadata = cplWorker.getAttributes(new GetAttributesRequest()).getAttributeMetadata();

		MetadataServiceFactory metadataServiceFactory = new AwsSsoMetadataServiceFactory(info, profile, attributeMetadata);
		GroupRequestBuilderFactory requestBuilderFactory = new GroupUserRequestBuilderFactory(metadataServiceFactory, GroupAttribute.DISPLAY_NAME.getKey());
		this.worker = new AwsSsoPluginWorker(cplWorker, requestBuilderFactory, GroupAttribute.DISPLAY_NAME.getKey());

		// The metadata service comes from the same factory as the request builders, so the UI
		// descriptors and the requests share one metadata source.
		this.metadataService = metadataServiceFactory.make();
	}

	/*
	 * Creates the plugin with the given logger, worker and metadata service.
	 */
	public ProvisionerSDKPlugin(Logger log, GroupsPluginWorker worker, MetadataService uiService) {
		// updateGroup, and createGroup through it, call cplWorker.doWork.
		ProvisionerSDKPlugin.setLogger(log);
		this.cplWorker = new AwsSsoWorker();
		this.worker = worker;
		this.metadataService = uiService;
	}

	/* *
	 * Get the logger.
	 *
	 * @return the logger
	 * */
	public static Logger getLogger() {
		return logger;
	}

	/* *
	 * Sets the logger.
	 *
	 * @param logger the logger to set
	 * */
	public static void setLogger(Logger logger) {
		ProvisionerSDKPlugin.logger = logger;
	}

	/**
	 * Mapping between a key used to define the name of the field and the SaasUserData primary id field name.
	 *
	 * @return the name of the SaasUserData primary id field
	 */
	@Override
	public String getSaasUserIdFieldName() {
		return UserAttribute.PRIMARY_ID.getKey();
	}

	/**
	 * Mapping between a key used to define the name of the field and the SaasUserData secondary id field name.
	 *
	 * @return the name of the SaasUserData secondary id field
	 */
	@Override
	public String getSaasUsernameFieldCode() {
		return UserAttribute.SECONDARY_ID.getKey();
	}

	@Override
	public SaasUserData getUser(String saasUserGuid, String saasUsername) throws SaasPluginException {
		getLogger().debug("+ getUser()");
		String saasGuid = saasUserGuid;
		ConnectionFields connectionFields = makeConnectionFields();
		if (saasGuid == null) {
			saasGuid = "";
		}
		SaasUserData saasUserData = new SaasUserData(saasGuid);

		getLogger().info(String.format("Using %s: [%s] for getUser()", getSaasUsernameFieldCode(), saasUsername));
		saasUserData.addAttribute(getSaasUsernameFieldCode(), saasUsername);

		try {
			saasUserData = this.worker.executeGetUser(saasUserData, connectionFields);
		} catch (ServiceException e) {
			throw new SaasPluginException(e.getFormattedMessage());
		} catch (ResourceException e) {
			throw new SaasPluginException(e.getFormattedMessage());
		}

		// A null result from the worker means the user was not matched, and that null is returned
		// to the caller unchanged.
		if (saasUserData == null) {
			getLogger().info("User [" + saasUsername + "] was not found in target");
		} else {
			getLogger().info("User [" + saasUsername + "] was found in target");
		}

		getLogger().debug("- getUser()");
		return saasUserData;
	}

	@Override
	public String createUser(SaasUserData userData) throws SaasPluginException {
		getLogger().debug("+ createUser()");
		String userGuid = null;
		ConnectionFields connectionFields = makeConnectionFields();

		// A missing flag counts as enabled, and only a value that is present and not "true" blocks
		// the call. For example, CREATE_USERS set to "false" logs a warning and returns null,
		// while an absent CREATE_USERS lets creation go ahead.
		if (connectionFields.containsKey(PfHarnessConnectionField.CREATE_USERS.getKey()) &&
				!connectionFields.get(PfHarnessConnectionField.CREATE_USERS.getKey()).equalsIgnoreCase(TRUE)) {
			getLogger().warn("Unable to create user as the Create Users flag is set to false. User details: " + userData.getAttributeFirstValue(UserAttribute.SECONDARY_ID.getKey()));
		} else if (connectionFields.containsKey(PfHarnessConnectionField.PROVISION_DISABLED_USERS.getKey()) &&
				!connectionFields.get(PfHarnessConnectionField.PROVISION_DISABLED_USERS.getKey()).equalsIgnoreCase(TRUE) &&
				!userData.isAccountEnabled()) {
			getLogger().warn("Unable to create user as user is disabled and the Provision Disabled Users flag is set to false. User details: " + userData.getAttributeFirstValue(UserAttribute.SECONDARY_ID.getKey()));
		} else {
			// Reached when neither flag blocks creation. A disabled user is still created when
			// PROVISION_DISABLED_USERS is absent or "true".
			try {
				userGuid = this.worker.executeCreateUser(userData, connectionFields);
				getLogger().info("User was successfully created in target");
			} catch (ServiceException e) {
				throw new SaasPluginException(e.getFormattedMessage());
			} catch (ResourceException e) {
				throw new SaasPluginException(e.getFormattedMessage());
			}
		}

		getLogger().debug("- createUser()");
		return userGuid;
	}

	@Override
	public String updateUser(SaasUserData oldUserData, SaasUserData newUserData) throws SaasPluginException {
		ConnectionFields connectionFields = makeConnectionFields();
		// Builds a record that keeps the old record's target guid but carries the new attributes
		// and enabled state, so the worker is called with that guid.
		SaasUserData cloneUserData = cloneSaasUserDataWithSaasUserGuid(oldUserData.getSaasUserGuid(), newUserData);

		String removeConfig = connectionFields.get(PfHarnessConnectionField.REMOVE_USERS.getKey());
		// Unlike the create and update flags, REMOVE_USERS must be present and "true" to take the
		// remove path. When it is absent, a disabled user goes through a normal update, which
		// still sends enabled=false.
		boolean isRemoveEnabled = removeConfig != null && connectionFields.get(PfHarnessConnectionField.REMOVE_USERS.getKey()).equalsIgnoreCase(TRUE);
		if (!cloneUserData.isAccountEnabled() && isRemoveEnabled) {
			return removeUser(connectionFields, cloneUserData);
		} else {
			return executeUpdateUser(connectionFields, cloneUserData);
		}
	}

	@Override
	public boolean isUsingDnAsGroupName() {
		return false;
	}

	@Override
	public boolean doesGroupExist(SaasGroupData saasGroup) throws SaasPluginException {
		getLogger().debug("+ getGroup()");
		SaasGroupData data = null;
		boolean groupFound = false;

		try {
			data = this.worker.executeGetGroup(saasGroup, makeConnectionFields());
		} catch (ServiceException e) {
			throw new SaasPluginException(e.getFormattedMessage());
		} catch (ResourceException e) {
			// A not-found error leaves data null, so the method returns false. Any other resource
			// error is rethrown.
			if (e instanceof ResourceNotFoundException) {
				getLogger().info("Group [" + saasGroup.getName() + "] was not found in target");
			} else {
				throw new SaasPluginException(e.getFormattedMessage());
			}
		}

		if (data != null) {
			getLogger().info("Group [" + saasGroup.getName() + "] was found in target");
			groupFound = true;
		} else {
			getLogger().info("Group [" + saasGroup.getName() + "] was not found in target");
		}

		getLogger().debug("- getGroup()");
		return groupFound;
	}

	@Override
	public String updateGroup(SaasGroupData saasGroup, boolean mergeMembership) throws SaasPluginException {
		getLogger().debug("+ updateGroup()");
		ConnectionFields conFields = makeConnectionFields();
		SaasGroupData updateSaasGroup = saasGroup;

		// A group without a guid is looked up in the target by the worker. The replacement record
		// takes the found guid and the original members iterator, so getCplGroupWithMembers still
		// sees the members.
		if (!saasGroup.hasGuid()) {
			try {
				String groupGuid = getGroupGuid(conFields, saasGroup);
				updateSaasGroup = new SaasGroupData(groupGuid, saasGroup.getName());
				updateSaasGroup.setMembersIterator(saasGroup.getMembersIterator());
			} catch (ServiceException e) {
				throw new SaasPluginException(e.getFormattedMessage());
			} catch (ResourceException e) {
				// A not-found error is logged at debug level and then rethrown, so every resource
				// error ends the update.
				if (e instanceof ResourceNotFoundException) {
					getLogger().debug(String.format("Group [%s] was not found in target", saasGroup.getName()));
				}
				throw new SaasPluginException(e.getFormattedMessage());
			}
		}

		Group cplGroup = getCplGroupWithMembers(updateSaasGroup);
		Request request = new UpdateGroupsRequest(conFields, cplGroup);
		// The cast relies on doWork returning an UpdateGroupsResponse for an UpdateGroupsRequest.
		UpdateGroupsResponse response = (UpdateGroupsResponse) this.cplWorker.doWork(request);

		// Every service exception is logged, but only the first one's message goes into the thrown
		// exception.
		if (response.hasServiceExceptions()) {
			for (ServiceException ex : response.getServiceExceptions()) {
				getLogger().error(ex.getFormattedMessage());
			}
			throw new SaasPluginException(response.getServiceExceptions().get(0).getFormattedMessage());
		} else {
			GroupAttempts attempts = response.getGroupAttempts();
			// The first attempt that has resource errors stops the loop and throws, so later
			// attempts are not checked.
			for (GroupAttempt attempt : attempts) {
				if (attempt.hasResourceExceptions()) {
					for (ResourceException ex : attempt.getResourceExceptions()) {
						getLogger().error(ex.getFormattedMessage());
					}
					throw new SaasPluginException(attempt.getResourceExceptions().get(0).getFormattedMessage());
				}
			}

			getLogger().info("Group was successfully updated in target");
			// Only one group is sent, so the first successful group is taken as the result. get(0)
			// throws if no attempt was recorded as successful.
			Group group = attempts.getSuccessfulGroups().get(0);
			ResourceAttributes groupAttributes = group.getResourceAttributes();
			ArrayList<String> targetIds = new ArrayList<>();

			if (groupAttributes.containsKey(GroupAttribute.MEMBERS.getKey())) {
				// The member ids in the response are used only for the log lines below. When the
				// attribute is absent, the list stays empty and nothing is logged.
				targetIds = (ArrayList<String>) groupAttributes.get(GroupAttribute.MEMBERS.getKey()).getValuesAsList();
			}

			for (String userId : targetIds) {
				getLogger().info(String.format("User with id [%s] was added to the Group [%s]", userId, saasGroup.getName()));
			}
		}

		getLogger().debug("- updateGroup()");
		// Returns the guid found by lookup when the input had none, and the input's own guid
		// otherwise.
		return updateSaasGroup.getGuid();
	}

	@Override
	public String createGroup(SaasGroupData saasGroup) throws SaasPluginException {
		getLogger().debug("+ createGroup()");
		String groupGuid;
		ConnectionFields conFields = makeConnectionFields();
		try {
			// The new guid is stored on the input before updateGroup is called, so updateGroup
			// skips its guid lookup and pushes the members to the group just created. A
			// SaasPluginException from updateGroup passes through unchanged, and the guid returned
			// is the one updateGroup gives back.
			groupGuid = this.worker.executeCreateGroup(saasGroup, conFields);
			saasGroup.setGuid(groupGuid);

			getLogger().info("Group was successfully created in target");
			groupGuid = updateGroup(saasGroup, true);
		} catch (ServiceException e) {
			throw new SaasPluginException(e.getFormattedMessage());
		} catch (ResourceException e) {
			throw new SaasPluginException(e.getFormattedMessage());
		}

		getLogger().debug("- createGroup()");
		return groupGuid;
	}

	@Override
	public void deleteGroup(SaasGroupData saasGroup) throws SaasPluginException {
		getLogger().debug("+ deleteGroup()");

		try {
			this.worker.executeDeleteGroup(saasGroup, makeConnectionFields());
			getLogger().info(String.format("Group [%s] was successfully deleted in target", saasGroup.getName()));
		} catch (ServiceException e) {
			throw new SaasPluginException(e.getFormattedMessage());
		} catch (ResourceException e) {
			throw new SaasPluginException(e.getFormattedMessage());
		}
		getLogger().debug("- deleteGroup()");
	}

	@Override
	public boolean isConfiguredForGroups() {
		return true;
	}

	@Override
	public void initSaasConnection(List<Field> fields) throws SaasPluginException {
		// Validation reads the plugin's stored parameters through makeConnectionFields and fails
		// if either the SCIM URL or the access token is missing or empty.
		validateConnectionProfile();
	}

	@Override
	public void checkSaasConnection() throws SaasPluginException {
		getLogger().debug("+ checkSaasConnection()");
		try {
			this.worker.executeCheckConnection(makeConnectionFields());
		} catch (ServiceException e) {
			throw new SaasPluginException(e.getFormattedMessage());
		}
		getLogger().debug("- checkSaasConnection()");
	}

	@Override
	public void closeSaasConnection() throws SaasPluginException {
		// Does nothing
	}

	@Override
	public List<FieldDescriptor> getConnectionParameterDescriptors() {
		// This getter and the metadata getters below all delegate to metadataService, which the
		// default constructor builds from the worker's info, profile and attribute metadata.
		return this.metadataService.getConnectionDescriptors();
	}

	@Override
	public String getId() {
		return this.metadataService.getName();
	}

	@Override
	public String getDescription() {
		return this.metadataService.getDescription();
	}

	@Override
	public List<SaasPluginFieldInfo> getFieldInfo() throws SaasPluginException {
		return this.metadataService.getAttributeDescriptors();
	}

	@Override
	public Properties loadDefaultMappings() throws IOException {
		return this.metadataService.getDefaultMappings();
	}

	@Override
	public int getDefaultMaxThreads() {
		return MAX_THREADS;
	}

	/**
	 * Creates a new record under the given guid and copies the enabled flag, attribute map and
	 * internal guid from the source record.
	 */
	private SaasUserData cloneSaasUserDataWithSaasUserGuid(String saasGuid, SaasUserData saasUserData) {
		SaasUserData clone = new SaasUserData(saasGuid);
		clone.setAccountEnabled(saasUserData.isAccountEnabled());
		clone.setAttributeMap(saasUserData.getAttributeMap());
		clone.setInternalGuid(saasUserData.getInternalGuid());

		return clone;
	}

	private String executeUpdateUser(ConnectionFields connectionFields, SaasUserData userData) throws SaasPluginException {
		getLogger().debug("+ executeUpdateUser()");
		String saasGuid = null;

		// As in createUser, an absent UPDATE_USERS counts as enabled. A present value other than
		// "true" skips the update and returns null.
		if (connectionFields.containsKey(PfHarnessConnectionField.UPDATE_USERS.getKey()) &&
				!connectionFields.get(PfHarnessConnectionField.UPDATE_USERS.getKey()).equalsIgnoreCase(TRUE)) {
			getLogger().warn("Unable to update user as the Update Users flag is set to false. User details: " + userData.getAttributeFirstValue(UserAttribute.SECONDARY_ID.getKey()));
		} else {
			try {
				saasGuid = this.worker.executeUpdateUser(userData, connectionFields);
				getLogger().info("User was successfully updated in target");
			} catch (ServiceException e) {
				throw new SaasPluginException(e.getFormattedMessage());
			} catch (ResourceException e) {
				throw new SaasPluginException(e.getFormattedMessage());
			}
		}

		getLogger().debug("- executeUpdateUser()");
		return saasGuid;
	}

	private String removeUser(ConnectionFields connectionFields, SaasUserData userData) throws SaasPluginException {
		// The removal choice below depends on REMOVE_ACTION and on what the metadata says the
		// target supports. For example, with action "Delete" but no delete support, the disable
		// check also fails because the action is not "Disable", so no call reaches the target and
		// the existing guid is returned.
		userData.setAccountEnabled(false);

		String removeAction = connectionFields.get(PfHarnessConnectionField.REMOVE_ACTION.getKey());
		boolean isDeleteSupported = this.metadataService.supportsDelete();
		boolean isRemoveActionDelete = removeAction != null && removeAction.equalsIgnoreCase(PfHarnessConnectionField.REMOVE_ACTION_DELETE);
		if (isDeleteSupported && isRemoveActionDelete) {
			deleteUser(userData);
			// deleteUser returns nothing, so the guid already on the record is returned.
			return userData.getSaasUserGuid();
		}

		boolean isDisableSupported = this.metadataService.supportsDisable();
		boolean isRemoveActionDisable = removeAction != null && removeAction.equalsIgnoreCase(PfHarnessConnectionField.REMOVE_ACTION_DISABLE);
		if (isDisableSupported && isRemoveActionDisable) {
			return disableUser(userData);
		}

		// Reached when REMOVE_ACTION is absent, matches neither choice, or names an unsupported
		// action. No change is sent to the target.
		return userData.getSaasUserGuid();
	}

	private String disableUser(SaasUserData userData) throws SaasPluginException {
		// Uses a freshly built field map and re-checks REMOVE_USERS, treating an absent flag as
		// enabled. Disabling is an ordinary update with the enabled flag cleared, so the worker's
		// returned guid is passed back, or null when the flag blocks it.
		ConnectionFields connectionFields = makeConnectionFields();
		String saasGuid = null;

		userData.setAccountEnabled(false);

		if (connectionFields.containsKey(PfHarnessConnectionField.REMOVE_USERS.getKey()) &&
				!connectionFields.get(PfHarnessConnectionField.REMOVE_USERS.getKey()).equalsIgnoreCase(TRUE)) {
			getLogger().warn("Unable to disable user as the Remove User flag is set to false. User details: " + userData.getAttributeFirstValue(UserAttribute.SECONDARY_ID.getKey()));
		} else {
			try {
				saasGuid = this.worker.executeUpdateUser(userData, connectionFields);
				getLogger().info("User was successfully disabled in target");
			} catch (ServiceException e) {
				throw new SaasPluginException(e.getFormattedMessage());
			} catch (ResourceException e) {
				throw new SaasPluginException(e.getFormattedMessage());
			}
		}

		getLogger().debug("- disableUser()");
		return saasGuid;
	}

	private void deleteUser(SaasUserData userData) throws SaasPluginException {
		getLogger().debug("+ deleteUser()");
		// Uses the same REMOVE_USERS rule as disableUser, but the worker's delete call returns
		// nothing, so no guid is produced here.
		ConnectionFields connectionFields = makeConnectionFields();

		userData.setAccountEnabled(false);

		if (connectionFields.containsKey(PfHarnessConnectionField.REMOVE_USERS.getKey()) &&
				!connectionFields.get(PfHarnessConnectionField.REMOVE_USERS.getKey()).equalsIgnoreCase(TRUE)) {
			getLogger().warn("Unable to delete user as the Remove User flag is set to false. User details: " + userData.getAttributeFirstValue(UserAttribute.SECONDARY_ID.getKey()));
		} else {
			try {
				this.worker.executeDeleteUser(userData, connectionFields);
				getLogger().info("User was successfully deleted in target");
			} catch (ServiceException e) {
				throw new SaasPluginException(e.getFormattedMessage());
			} catch (ResourceException e) {
				throw new SaasPluginException(e.getFormattedMessage());
			}
		}

		getLogger().debug("- deleteUser()");
	}

	/**
	 * Converts the configured plugin parameter Fields to Connection Fields
	 *
	 * @return Connection Fields
	 */
	private ConnectionFields makeConnectionFields() {
		// The map is rebuilt from the inherited _parameters on every call, so a later field with
		// the same name overwrites an earlier one. After null values are removed, containsKey
		// treats a null-valued flag as absent. For example, a CREATE_USERS field with a null value
		// lets creation go ahead.
		ConnectionFields connectionFields = new ConnectionFields();
		for (Field field : _parameters.getFields()) {
			connectionFields.put(field.getName(), field.getValue());
		}
		// drop fields whose value is null
		connectionFields.values().removeIf(Objects::isNull);
		return connectionFields;
	}

	private Group getCplGroupWithMembers(SaasGroupData requestGroup) {
		getLogger().debug("+ getCplGroupWithMembers()");

		// Reading advances the group's members iterator to its end while collecting the guids.
		ArrayList<String> memberIds = getMembers(requestGroup.getMembersIterator());
		for (String id : memberIds) {
			getLogger().debug(String.format("Preparing to add User with id [%s] to Group [%s].", id, requestGroup.getName()));
		}

		ResourceAttributes attributes = new ResourceAttributes();

		attributes.add(GroupAttribute.ID.getKey(), requestGroup.getGuid());
		attributes.add(GroupAttribute.DISPLAY_NAME.getKey(), requestGroup.getName());
		attributes.add(GroupAttribute.MEMBERS.getKey(), memberIds);

		// The group guid serves both as the ID attribute and as the resource's unique id, and the
		// display name goes in as its own attribute.
		ResourceUniqueId id = new ResourceUniqueId(requestGroup.getGuid());
		Group cplGroup = new Group(attributes, id);

		getLogger().debug("- getCplGroupWithMembers()");

		return cplGroup;
	}

	/**
	 * A null iterator gives an empty list. Members without a target guid are skipped, so three
	 * members with one null guid give a list of two ids.
	 */
	private ArrayList<String> getMembers(Iterator<SaasUserData> membersIterator) {
		ArrayList<String> memberIds = new ArrayList<>();

		if (membersIterator == null) {
			return memberIds;
		}

		while (membersIterator.hasNext()) {
			SaasUserData data = membersIterator.next();

			if (data.getSaasUserGuid() != null) {
				memberIds.add(data.getSaasUserGuid());
			}
		}

		return memberIds;
	}

	private String getGroupGuid(ConnectionFields connectionFields, SaasGroupData saasGroup) throws ServiceException, ResourceException, SaasPluginException {
		getLogger().debug(String.format("Group [%s] does not have a guid. Getting Group Guid from target.", saasGroup.getName()));

		SaasGroupData group = this.worker.executeGetGroup(saasGroup, connectionFields);
		// A null lookup result becomes a SaasPluginException. updateGroup catches only
		// ServiceException and ResourceException, so this exception reaches its caller directly.
		if (group == null) {
			throw new SaasPluginException(String.format("Group [%s] was not found in target", saasGroup.getName()));
		}

		getLogger().debug(String.format("Group [%s] with Guid of [%s] was found in target.", group.getName(), group.getGuid()));

		return group.getGuid();
	}

	private void validateConnectionProfile() throws SaasPluginException {
		ConnectionFields input = makeConnectionFields();
		String scimUrl = input.get(ConnectionField.SCIM_URL.getKey());
		String auth = input.get(ConnectionField.ACCESS_TOKEN.getKey());

		// Both values are required, and an empty string fails just like a missing one. Null values
		// were already dropped by makeConnectionFields, so an unset token shows up here as null.
		if (scimUrl == null || scimUrl.isEmpty() || auth == null || auth.isEmpty()) {
			throw new SaasPluginException("You must provide a " + ConnectionField.SCIM_URL.getDisplay() + " and " + ConnectionField.ACCESS_TOKEN.getDisplay() + " for the Connection Profile.");
		}
	}
}

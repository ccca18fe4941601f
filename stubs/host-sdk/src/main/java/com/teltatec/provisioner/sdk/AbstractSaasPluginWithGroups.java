// Stands in for the provisioning host.
package com.teltatec.provisioner.sdk;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Properties;

import org.sourceid.saml20.adapter.conf.Field;
import org.sourceid.saml20.adapter.conf.SimpleFieldList;
import org.sourceid.saml20.adapter.gui.FieldDescriptor;

/**
 * The base of a provisioning plug-in that handles users and groups. The host creates the plug-in
 * with its no-arg constructor, hands it the connection's configured fields through
 * {@link #setParameters(SimpleFieldList)}, and then calls the operations below.
 */
public abstract class AbstractSaasPluginWithGroups implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The connection's configured fields. Never null: empty until the host sets them.
	 */
	protected SimpleFieldList _parameters = new SimpleFieldList();

	/**
	 * Creates a plug-in with no configured fields.
	 */
	protected AbstractSaasPluginWithGroups() {
	}

	/**
	 * Called by the host to hand over the connection's configured fields.
	 *
	 * @param parameters the configured fields; null is replaced by an empty list
	 */
	public void setParameters(SimpleFieldList parameters) {
		this._parameters = parameters == null ? new SimpleFieldList() : parameters;
	}

	/**
	 * @return the name of the user attribute that holds the target's user id
	 */
	public abstract String getSaasUserIdFieldName();

	/**
	 * @return the code of the user attribute that holds the user name
	 */
	public abstract String getSaasUsernameFieldCode();

	/**
	 * @param saasUserGuid the user's guid in the target, or null
	 * @param saasUsername the user name
	 * @return the user, or null when the target does not have it
	 * @throws SaasPluginException when the lookup fails
	 */
	public abstract SaasUserData getUser(String saasUserGuid, String saasUsername) throws SaasPluginException;

	/**
	 * @param userData the user to create
	 * @return the new user's guid in the target
	 * @throws SaasPluginException when the creation fails
	 */
	public abstract String createUser(SaasUserData userData) throws SaasPluginException;

	/**
	 * @param oldUserData the user as last provisioned
	 * @param newUserData the user as it is now
	 * @return the user's guid in the target
	 * @throws SaasPluginException when the update fails
	 */
	public abstract String updateUser(SaasUserData oldUserData, SaasUserData newUserData) throws SaasPluginException;

	/**
	 * @return whether groups are named by their distinguished name
	 */
	public abstract boolean isUsingDnAsGroupName();

	/**
	 * @param saasGroup the group to look for
	 * @return whether the target has the group
	 * @throws SaasPluginException when the lookup fails
	 */
	public abstract boolean doesGroupExist(SaasGroupData saasGroup) throws SaasPluginException;

	/**
	 * @param saasGroup the group with its members
	 * @param mergeMembership whether to merge the members with the target's rather than replace them
	 * @return the group's guid in the target
	 * @throws SaasPluginException when the update fails
	 */
	public abstract String updateGroup(SaasGroupData saasGroup, boolean mergeMembership) throws SaasPluginException;

	/**
	 * @param saasGroup the group to create, with its members
	 * @return the new group's guid in the target
	 * @throws SaasPluginException when the creation fails
	 */
	public abstract String createGroup(SaasGroupData saasGroup) throws SaasPluginException;

	/**
	 * @param saasGroup the group to delete
	 * @throws SaasPluginException when the deletion fails
	 */
	public abstract void deleteGroup(SaasGroupData saasGroup) throws SaasPluginException;

	/**
	 * @return whether the plug-in provisions groups
	 */
	public abstract boolean isConfiguredForGroups();

	/**
	 * @param fields the connection's configured fields
	 * @throws SaasPluginException when the connection cannot be set up
	 */
	public abstract void initSaasConnection(List<Field> fields) throws SaasPluginException;

	/**
	 * @throws SaasPluginException when the target cannot be reached
	 */
	public abstract void checkSaasConnection() throws SaasPluginException;

	/**
	 * @throws SaasPluginException when the connection cannot be closed
	 */
	public abstract void closeSaasConnection() throws SaasPluginException;

	/**
	 * @return the fields of the connection form
	 */
	public abstract List<FieldDescriptor> getConnectionParameterDescriptors();

	/**
	 * @return the plug-in's id
	 */
	public abstract String getId();

	/**
	 * @return the plug-in's description
	 */
	public abstract String getDescription();

	/**
	 * @return the target attributes offered for mapping
	 * @throws SaasPluginException when they cannot be read
	 */
	public abstract List<SaasPluginFieldInfo> getFieldInfo() throws SaasPluginException;

	/**
	 * @return the default attribute mappings
	 * @throws IOException when they cannot be read
	 */
	public abstract Properties loadDefaultMappings() throws IOException;

	/**
	 * @return the default number of threads the host may use for this plug-in
	 */
	public abstract int getDefaultMaxThreads();
}

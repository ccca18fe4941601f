/*
 * Integration tests that run the plug-in's user and group jobs against a SCIM service started once
 * before all tests and stopped after them. Each test makes new plug-ins with the plugin helper:
 * every provisioning flag is on, then the overrides are applied. This lets one plug-in create a
 * resource and another, with a flag changed, act on it. The tests check results through the
 * plug-in's return values and also by reading the service directly with scimGet. All tests share
 * the same service data, so each one uses its own user and group names.
 */
package com.teltatec.provisioner.awssso.pf;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.sourceid.saml20.adapter.conf.Field;
import org.sourceid.saml20.adapter.conf.SimpleFieldList;
import org.sourceid.saml20.adapter.gui.FieldDescriptor;

import com.teltatec.provisioner.sdk.SaasGroupData;
import com.teltatec.provisioner.sdk.SaasPluginException;
import com.teltatec.provisioner.sdk.SaasPluginFieldInfo;
import com.teltatec.provisioner.sdk.SaasUserData;
import com.teltatec.provisioner.stubs.scim.ScimService;

/**
 * The plug-in's jobs, made with its no-argument constructor and configured as the host configures
 * it, against the SCIM stand-in.
 */
class ProvisionerSDKPluginTest {

	/**
	 * The SCIM service gets this as its bearer token, and the plug-in gets it as ACCESS_TOKEN; the
	 * connection check fails when the two differ.
	 */
	private static final String TOKEN = "plugin-test-token";
	/**
	 * Static and shared by every test, so resources created in one test stay on the service for
	 * the later ones.
	 */
	private static ScimService scim;

	@BeforeAll
	static void startScim() throws Exception {
		// The plugin helper and scimGet take the address from getBaseUrl, so no test depends on a
		// fixed port.
		scim = new ScimService(0, TOKEN);
		scim.start();
	}

	@AfterAll
	static void stopScim() {
		scim.stop();
	}

	/** A plug-in with every provisioning option on, then the given field overrides (name, value, …). */
	private static ProvisionerSDKPlugin plugin(String... overrides) {
		Map<String, String> fields = new LinkedHashMap<>();
		fields.put("SCIM_URL", scim.getBaseUrl());
		fields.put("ACCESS_TOKEN", TOKEN);
		fields.put("CREATE_USERS", "true");
		fields.put("UPDATE_USERS", "true");
		fields.put("REMOVE_USERS", "true");
		fields.put("PROVISION_DISABLED_USERS", "true");
		fields.put("REMOVE_ACTION", "Disable");
		// Overrides come as name/value pairs, so an odd count reads past the end of the array and
		// throws. In the LinkedHashMap, a put on an existing key replaces the value but keeps the
		// key's first position. For example, plugin("ACCESS_TOKEN", "") still lists ACCESS_TOKEN
		// second, now with an empty value.
		for (int i = 0; i < overrides.length; i += 2) {
			fields.put(overrides[i], overrides[i + 1]);
		}
		SimpleFieldList list = new SimpleFieldList();
		fields.forEach((name, value) -> list.addField(new Field(name, value)));
		ProvisionerSDKPlugin plugin = new ProvisionerSDKPlugin();
		// Configuration is applied through setParameters after the no-argument constructor, the
		// same order in which the host sets up the plug-in.
		plugin.setParameters(list);
		return plugin;
	}

	private static SaasUserData user(String userName) {
		// The user starts with a null guid, as one not yet created on the service. Its userName
		// also feeds the email address and the display name.
		SaasUserData user = new SaasUserData(null);
		user.addAttribute("userName", userName);
		user.addAttribute("workEmail", userName + "@example.com");
		user.addAttribute("givenName", "Given");
		user.addAttribute("familyName", "Family");
		user.addAttribute("displayName", userName);
		return user;
	}

	private static String scimGet(String path) throws Exception {
		HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(scim.getBaseUrl() + path))
				.header("Authorization", "Bearer " + TOKEN).build(), HttpResponse.BodyHandlers.ofString());
		// A 404 becomes null, so a missing or deleted resource can be checked with assertNull. Any
		// other status returns the body as is.
		return response.statusCode() == 404 ? null : response.body();
	}

	private static SaasGroupData group(String guid, String name, String... memberGuids) {
		SaasGroupData group = new SaasGroupData(guid, name);
		// Members are given only by guid; each one is wrapped in a SaasUserData that has no
		// attributes.
		group.setMembersIterator(Arrays.stream(memberGuids).map(SaasUserData::new).iterator());
		return group;
	}

	@Test
	void identityAndScreens() throws Exception {
		ProvisionerSDKPlugin plugin = plugin();
		assertEquals("AWS SSO", plugin.getId());
		assertNotNull(plugin.getDescription());
		// The list expects a Provisioning Options entry between the access token and the flag
		// fields.
		assertEquals(List.of("SCIM_URL", "ACCESS_TOKEN", "Provisioning Options", "CREATE_USERS", "UPDATE_USERS", "REMOVE_USERS",
				"PROVISION_DISABLED_USERS", "REMOVE_ACTION"),
				plugin.getConnectionParameterDescriptors().stream().map(FieldDescriptor::getName).collect(Collectors.toList()));
		List<String> codes = plugin.getFieldInfo().stream().map(SaasPluginFieldInfo::getCode).collect(Collectors.toList());
		assertTrue(codes.contains("userName"));
		// The mapping fields leave out active and id.
		assertFalse(codes.contains("active") || codes.contains("id"));
		// The default mapping for the Active Directory userName is mail.
		assertEquals("mail", plugin.loadDefaultMappings().get("directory.activedirectory.userName"));
	}

	@Test
	void initSaasConnectionNeedsUrlAndToken() {
		// With both URL and token set, a null argument is accepted.
		assertDoesNotThrow(() -> plugin().initSaasConnection(null));
		SaasPluginException e = assertThrows(SaasPluginException.class, () -> plugin("ACCESS_TOKEN", "").initSaasConnection(null));
		// Only the token is blank here, yet the message is expected to name both SCIM URL and
		// Access Token.
		assertTrue(e.getMessage().contains("SCIM URL") && e.getMessage().contains("Access Token"));
	}

	@Test
	void checkSaasConnectionUsesTheToken() {
		assertDoesNotThrow(() -> plugin().checkSaasConnection());
		// A wrong token gets through configuration but is rejected once a call reaches the
		// service.
		assertThrows(SaasPluginException.class, () -> plugin("ACCESS_TOKEN", "wrong").checkSaasConnection());
	}

	@Test
	void createUserFollowsTheCreateAndProvisionDisabledFlags() throws Exception {
		String guid = plugin().createUser(user("create.alice"));
		assertNotNull(scimGet("/Users/" + guid));

		// With CREATE_USERS off, createUser returns null. The lookups by user name at the end of
		// this test confirm that neither refused user reached the service.
		assertNull(plugin("CREATE_USERS", "false").createUser(user("create.bob")));
		SaasUserData disabled = user("create.carol");
		disabled.setAccountEnabled(false);
		// A disabled account is refused only because PROVISION_DISABLED_USERS is off; the create
		// flag is still on.
		assertNull(plugin("PROVISION_DISABLED_USERS", "false").createUser(disabled));
		assertNull(plugin().getUser(null, "create.bob"));
		assertNull(plugin().getUser(null, "create.carol"));
	}

	@Test
	void getUserByGuidByUsernameAndUnknown() throws Exception {
		ProvisionerSDKPlugin plugin = plugin();
		String guid = plugin.createUser(user("get.dave"));
		assertEquals("get.dave", plugin.getUser(guid, "get.dave").getAttributeFirstValue("userName"));
		assertEquals(guid, plugin.getUser(null, "get.dave").getSaasUserGuid());
		assertNull(plugin.getUser(null, "get.nobody"));
	}

	@Test
	void updateUserSendsChangesUnlessTheUpdateFlagIsOff() throws Exception {
		String guid = plugin().createUser(user("update.erin"));
		SaasUserData changed = user("update.erin");
		changed.addAttribute("givenName", "Erin");
		// The first argument carries only the existing guid, and updateUser returns that same
		// guid.
		assertEquals(guid, plugin().updateUser(new SaasUserData(guid), changed));
		assertTrue(scimGet("/Users/" + guid).contains("\"givenName\":\"Erin\""));

		SaasUserData ignored = user("update.erin");
		ignored.addAttribute("givenName", "Ignored");
		// With UPDATE_USERS off, updateUser returns null, and the stored given name stays the one
		// from the earlier update.
		assertNull(plugin("UPDATE_USERS", "false").updateUser(new SaasUserData(guid), ignored));
		assertTrue(scimGet("/Users/" + guid).contains("\"givenName\":\"Erin\""));
	}

	@Test
	void removingADisabledUserDisablesOrDeletesIt() throws Exception {
		String disabledGuid = plugin().createUser(user("remove.frank"));
		SaasUserData frank = user("remove.frank");
		frank.setAccountEnabled(false);
		// With the helper's default REMOVE_ACTION of Disable, an update for a disabled account
		// keeps the user and sets active to false.
		plugin().updateUser(new SaasUserData(disabledGuid), frank);
		assertTrue(scimGet("/Users/" + disabledGuid).contains("\"active\":false"));

		String deletedGuid = plugin().createUser(user("remove.grace"));
		SaasUserData grace = user("remove.grace");
		grace.setAccountEnabled(false);
		// With Delete, the same kind of update removes the user, so scimGet sees a 404 and gives
		// null.
		plugin("REMOVE_ACTION", "Delete").updateUser(new SaasUserData(deletedGuid), grace);
		assertNull(scimGet("/Users/" + deletedGuid));
	}

	@Test
	void doesGroupExist() throws Exception {
		ProvisionerSDKPlugin plugin = plugin();
		plugin.createGroup(group(null, "exists.team"));
		// The group is given with a null guid, so the check is expected to find it by its name.
		assertTrue(plugin.doesGroupExist(group(null, "exists.team")));
		assertFalse(plugin.doesGroupExist(group(null, "exists.nobody")));
	}

	@Test
	void createGroupWithMembers() throws Exception {
		ProvisionerSDKPlugin plugin = plugin();
		String member = plugin.createUser(user("group.heidi"));
		String guid = plugin.createGroup(group(null, "create.team", member));
		// The group's SCIM body is expected to contain the member's guid.
		assertTrue(scimGet("/Groups/" + guid).contains(member));
	}

	@Test
	void updateGroupReplacesMembersByGuidOrByName() throws Exception {
		ProvisionerSDKPlugin plugin = plugin();
		String ivan = plugin.createUser(user("group.ivan"));
		String judy = plugin.createUser(user("group.judy"));
		String guid = plugin.createGroup(group(null, "update.team", ivan));

		// With a guid, the update replaces the membership: the new member goes in and the old one
		// comes out.
		assertEquals(guid, plugin.updateGroup(group(guid, "update.team", judy), true));
		String byGuid = scimGet("/Groups/" + guid);
		assertTrue(byGuid.contains(judy) && !byGuid.contains(ivan));

		// With a null guid, the group is found by name, and the update still returns the same
		// guid.
		assertEquals(guid, plugin.updateGroup(group(null, "update.team", ivan), true));
		String byName = scimGet("/Groups/" + guid);
		assertTrue(byName.contains(ivan) && !byName.contains(judy));

		// A group that has neither a guid nor a matching name makes the update throw.
		assertThrows(SaasPluginException.class, () -> plugin.updateGroup(group(null, "update.nobody", ivan), true));
	}

	@Test
	void deleteGroup() throws Exception {
		ProvisionerSDKPlugin plugin = plugin();
		String guid = plugin.createGroup(group(null, "delete.team"));
		plugin.deleteGroup(group(guid, "delete.team"));
		assertNull(scimGet("/Groups/" + guid));
	}
}

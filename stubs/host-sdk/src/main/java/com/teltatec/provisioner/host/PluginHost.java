// Stands in for the provisioning host's part of running a plug-in.
package com.teltatec.provisioner.host;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.sourceid.saml20.adapter.conf.Field;
import org.sourceid.saml20.adapter.conf.SimpleFieldList;
import org.sourceid.saml20.adapter.gui.FieldDescriptor;
import org.sourceid.saml20.domain.ConnectionBase;
import org.sourceid.saml20.domain.SpConnection;

import com.teltatec.provisioner.sdk.AbstractSaasPluginWithGroups;
import com.teltatec.provisioner.sdk.SaasGroupData;
import com.teltatec.provisioner.sdk.SaasPluginFieldInfo;
import com.teltatec.provisioner.sdk.SaasUserData;
import com.teltatec.templates.connection.ConnectionTemplate;

/**
 * Loads a plug-in class by name as the host does, gives it its connection fields from a properties
 * file, makes the one call that the command line names and prints what comes back.
 * <p>
 * Usage: {@code PluginHost <class> <connection.properties> <command> [name=value ...]}. Plug-in
 * commands: check, describe, get-user, create-user, update-user, group-exists, create-group,
 * update-group, delete-group. Connection template commands: describe, connection file=PATH. The
 * arguments guid, userName, enabled (false marks the user disabled), name and members (comma-separated
 * user guids) have their own meaning; every other name=value is a user attribute.
 */
public final class PluginHost {

	private PluginHost() {
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 3) {
			System.err.println("Usage: PluginHost <class> <connection.properties> <command> [name=value ...]");
			System.exit(2);
		}
		Object loaded = Class.forName(args[0]).getDeclaredConstructor().newInstance();
		Map<String, String> arguments = new LinkedHashMap<>();
		for (String argument : Arrays.copyOfRange(args, 3, args.length)) {
			int equals = argument.indexOf('=');
			arguments.put(argument.substring(0, equals), argument.substring(equals + 1));
		}
		if (loaded instanceof ConnectionTemplate) {
			runTemplate((ConnectionTemplate) loaded, args[2], arguments);
		} else {
			AbstractSaasPluginWithGroups plugin = (AbstractSaasPluginWithGroups) loaded;
			plugin.setParameters(readFields(args[1]));
			runPlugin(plugin, args[2], arguments);
		}
	}

	private static SimpleFieldList readFields(String path) throws IOException {
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(path)) {
			properties.load(in);
		}
		SimpleFieldList fields = new SimpleFieldList();
		for (String name : properties.stringPropertyNames()) {
			fields.addField(new Field(name, properties.getProperty(name)));
		}
		return fields;
	}

	private static void runPlugin(AbstractSaasPluginWithGroups plugin, String command, Map<String, String> arguments) throws Exception {
		switch (command) {
			case "check":
				plugin.initSaasConnection(null);
				plugin.checkSaasConnection();
				System.out.println("connection ok");
				break;
			case "describe":
				System.out.println("id: " + plugin.getId());
				System.out.println("description: " + plugin.getDescription());
				printDescriptors(plugin.getConnectionParameterDescriptors());
				for (SaasPluginFieldInfo info : plugin.getFieldInfo()) {
					System.out.println("mapping field: " + info.getCode() + (info.isRequired() ? " (required)" : ""));
				}
				new TreeMap<>(plugin.loadDefaultMappings()).forEach((key, value) -> System.out.println("default mapping: " + key + " = " + value));
				break;
			case "get-user":
				print(plugin.getUser(arguments.get("guid"), arguments.get("userName")));
				break;
			case "create-user":
				System.out.println("created: " + plugin.createUser(user(arguments.remove("guid"), arguments)));
				break;
			case "update-user":
				String guid = arguments.remove("guid");
				System.out.println("updated: " + plugin.updateUser(new SaasUserData(guid), user(guid, arguments)));
				break;
			case "group-exists":
				System.out.println("exists: " + plugin.doesGroupExist(group(arguments)));
				break;
			case "create-group":
				System.out.println("created: " + plugin.createGroup(group(arguments)));
				break;
			case "update-group":
				System.out.println("updated: " + plugin.updateGroup(group(arguments), false));
				break;
			case "delete-group":
				plugin.deleteGroup(group(arguments));
				System.out.println("deleted");
				break;
			default:
				throw new IllegalArgumentException("Unknown command: " + command);
		}
	}

	private static void runTemplate(ConnectionTemplate template, String command, Map<String, String> arguments) throws IOException {
		if ("describe".equals(command)) {
			System.out.println("id: " + template.getId());
			System.out.println("description: " + template.getDescription());
			printDescriptors(template.getFieldDescriptors());
		} else if ("connection".equals(command)) {
			SimpleFieldList fields = new SimpleFieldList();
			fields.addFileField(template.getFieldDescriptors().get(0).getName(), Files.readAllBytes(Paths.get(arguments.get("file"))));
			ConnectionBase connection = template.getConnection(fields);
			if (connection == null) {
				System.out.println("no connection");
				return;
			}
			SpConnection sp = (SpConnection) connection;
			System.out.println("name: " + sp.getName() + ", entity id: " + sp.getEntityId() + ", base URL: " + sp.getBaseUrl());
			System.out.println("SSO IdP/SP initiated: " + sp.getEnabledProfiles().isIdpInitiatedSSOEnabled() + "/" + sp.getEnabledProfiles().isSpInitiatedSSOEnabled()
					+ ", POST/Redirect bindings: " + sp.getIncomingBindings().isPostBinding() + "/" + sp.getIncomingBindings().isRedirectBinding()
					+ ", provisioner configs: " + sp.getConnectionModuleConfigurations().size());
		} else {
			throw new IllegalArgumentException("Unknown command: " + command);
		}
	}

	private static SaasUserData user(String guid, Map<String, String> arguments) {
		SaasUserData user = new SaasUserData(guid);
		user.setAccountEnabled(!"false".equalsIgnoreCase(arguments.remove("enabled")));
		arguments.forEach(user::addAttribute);
		return user;
	}

	private static SaasGroupData group(Map<String, String> arguments) {
		SaasGroupData group = new SaasGroupData(arguments.get("guid"), arguments.get("name"));
		List<SaasUserData> members = new ArrayList<>();
		if (arguments.containsKey("members")) {
			for (String member : arguments.get("members").split(",")) {
				if (!member.isEmpty()) {
					members.add(new SaasUserData(member));
				}
			}
		}
		group.setMembersIterator(members.iterator());
		return group;
	}

	private static void printDescriptors(List<FieldDescriptor> descriptors) {
		for (FieldDescriptor descriptor : descriptors) {
			System.out.println("field: " + descriptor.getName() + " (" + descriptor.getClass().getSimpleName() + ")"
					+ (descriptor.getDefaultValue() != null ? " default " + descriptor.getDefaultValue() : ""));
		}
	}

	private static void print(SaasUserData user) {
		System.out.println(user == null ? "not found"
				: "guid: " + user.getSaasUserGuid() + ", enabled: " + user.isAccountEnabled() + ", attributes: " + user.getAttributeMap());
	}
}

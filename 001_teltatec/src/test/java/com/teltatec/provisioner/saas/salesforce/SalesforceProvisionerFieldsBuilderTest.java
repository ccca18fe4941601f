/*
 * Builds mapping fields from six user and two group attributes, then checks the label order, which
 * attributes are dropped or merged, how picklist entries become option value and label, and the
 * multi-value flag.
 */
package com.teltatec.provisioner.saas.salesforce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.Attributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.BooleanAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ReferenceAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.StringAttribute;
import com.teltatec.provisioner.sdk.SaasPluginFieldInfo;

/**
 * Mapping fields from user and group attributes, sorted by label.
 */
class SalesforceProvisionerFieldsBuilderTest {

	@Test
	void buildsUserFieldsOverGroupOnesAndSplitsOnlyIdPicklists() {
		Attributes user = new Attributes();
		// Has no display name and is absent from the expected labels, so the builder leaves this
		// active-flag attribute out.
		user.add(new BooleanAttribute(ReferenceAttribute.ACTIVE.getKey()));
		user.add(attribute("Email", "User Email"));
		user.add(attribute("UserRoleId", "Role", "r1|CEO"));
		StringAttribute profile = attribute("ProfileId", "Profile", "p1|Admin|Main");
		profile.setMaxNumberOfValues(1);
		user.add(profile);
		// "ps2" has no '|' separator, which exercises the fallback checked below.
		StringAttribute permissionSets = attribute("PermissionSets", "Permission Sets", "ps1|Reports", "ps2");
		permissionSets.setMaxNumberOfValues(5);
		user.add(permissionSets);
		user.add(attribute("Department", "Department", "d1|Sales"));
		Attributes group = new Attributes();
		// Shares the code Email with a user attribute; only "User Email" comes back, so the user
		// attribute wins, and the toMap below would throw on a duplicate code.
		group.add(attribute("Email", "Group Email"));
		group.add(attribute("Name", "Name"));

		List<SaasPluginFieldInfo> fields = new SalesforceProvisionerFieldsBuilder().build(user, group);

		// Sorted by label, ignoring case; the group field Name sits among the user fields.
		assertEquals(List.of("Department", "Name", "Permission Sets", "Profile", "Role", "User Email"),
				fields.stream().map(SaasPluginFieldInfo::getLabel).collect(Collectors.toList()));
		Map<String, SaasPluginFieldInfo> byCode = fields.stream()
				.collect(Collectors.toMap(SaasPluginFieldInfo::getCode, Function.identity()));
		assertEquals("r1 CEO", option(byCode.get("UserRoleId"), 0));
		// Splitting stops at the first '|', so "p1|Admin|Main" gives value p1 and label
		// "Admin|Main".
		assertEquals("p1 Admin|Main", option(byCode.get("ProfileId"), 0));
		assertEquals("ps1 Reports", option(byCode.get("PermissionSets"), 0));
		// An entry without '|' serves as both value and label.
		assertEquals("ps2 ps2", option(byCode.get("PermissionSets"), 1));
		// Department's entry is not split at all, unlike those of UserRoleId, ProfileId and
		// PermissionSets.
		assertEquals("d1|Sales d1|Sales", option(byCode.get("Department"), 0));
		// The maximum number of values decides the flag: 5 gives multi-value, 1 does not.
		assertTrue(byCode.get("PermissionSets").isMultiValue());
		assertFalse(byCode.get("ProfileId").isMultiValue());
	}

	/**
	 * With no picklist arguments the varargs array is empty, not null.
	 */
	private static StringAttribute attribute(String key, String displayName, String... picklist) {
		StringAttribute attribute = new StringAttribute(key);
		attribute.setDisplayName(displayName);
		attribute.setPicklistValues(picklist);
		return attribute;
	}

	private static String option(SaasPluginFieldInfo field, int index) {
		return field.getOptions().get(index).getValue() + " " + field.getOptions().get(index).getLabel();
	}
}

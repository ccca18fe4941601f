/*
 * Converts a connector Group into a ScimGroup, copying its id, display name and non-blank members.
 * A null Group yields an empty ScimGroup rather than null.
 */
package com.teltatec.provisioner.awssso.client;

import com.teltatec.provisioner.awssso.GroupAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Group;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.ResourceAttributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.ResourceUniqueId;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.group.ScimGroup;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.group.ScimGroupAttribute;

import java.util.List;
import java.util.stream.Collectors;

public class CplGroupTranslator implements Translator<Group, ScimGroup> {

	@Override
	public ScimGroup translate(Group g) {
		
		ScimGroup scimGroup = new ScimGroup();

		if (g == null) {
			return scimGroup;
		}
		ResourceUniqueId ruid = g.getResourceUniqueId();
		// The SCIM id stays unset when the unique id is absent or empty.
		if (ruid != null && ruid.getId() != null && !ruid.getId().isEmpty()) {
			scimGroup.setId(ruid.getId());
		}
		
		// A missing attribute set is swapped for an empty one, so the reads below never
		// dereference null.
		ResourceAttributes ra = g.getResourceAttributes() != null ? g.getResourceAttributes() : new ResourceAttributes();
		
		scimGroup.putOne(ScimGroupAttribute.DISPLAY_NAME, ra.getValueOf(GroupAttribute.DISPLAY_NAME.getKey()));
		// Null and empty members are dropped; for example ["a", "", null, "b"] becomes ["a", "b"],
		// and MEMBERS is only written when something survives.
		List<String> members = ra.getAll(GroupAttribute.MEMBERS.getKey()).stream()
				.filter(m -> (m != null && !m.isEmpty()))
				.collect(Collectors.toList());
		
		if (members != null && !members.isEmpty()) {
			scimGroup.put(ScimGroupAttribute.MEMBERS, members);
		}

		return scimGroup;
	}

}

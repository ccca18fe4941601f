/*
 * Converts a ScimGroup back into a connector Group with its id, display name and members. A null
 * input yields an empty Group.
 */
package com.teltatec.provisioner.awssso.client;

import com.teltatec.provisioner.awssso.GroupAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Group;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.ResourceAttributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.ResourceUniqueId;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.group.ScimGroup;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.group.ScimGroupAttribute;

import java.util.List;

public class ScimGroupTranslator implements Translator<ScimGroup, Group> {

	@Override
	public Group translate(ScimGroup sg) {

		Group cplGroup = new Group();

		if (sg == null) {
			return cplGroup;
		}

		// Unlike CplGroupTranslator, this wraps the id even when it is null or empty, so a
		// non-null input always gets a ResourceUniqueId.
		ResourceUniqueId ruid = new ResourceUniqueId(sg.getId());
		cplGroup.setResourceUniqueId(ruid);

		ResourceAttributes ra = new ResourceAttributes();
		cplGroup.setResourceAttributes(ra);

		ra.add(GroupAttribute.DISPLAY_NAME.getKey(), sg.getOne(ScimGroupAttribute.DISPLAY_NAME));
		List<String> members = sg.get(ScimGroupAttribute.MEMBERS);
		// MEMBERS is added only when the list is non-null and non-empty, so a memberless group
		// carries no members key.
		if (members != null && !members.isEmpty()) {
			ra.add(GroupAttribute.MEMBERS.getKey(), members);
		}

		return cplGroup;
	}

}

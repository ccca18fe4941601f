/*
 * Builds a library GroupResource from a ScimGroup, copying its id, its first display name value
 * and each member string as a Member value.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.group;

import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.Transformer;
import com.teltatec.provisioner.awssso.shade.com.unboundid.scim2.common.types.GroupResource;
import com.teltatec.provisioner.awssso.shade.com.unboundid.scim2.common.types.Member;

import java.util.ArrayList;
import java.util.List;

public class ScimGroupTranslator implements Transformer<ScimGroup, GroupResource>	{

	@Override
	public GroupResource transform(ScimGroup r) {
		GroupResource scimGroup = new GroupResource();
		scimGroup.setId(r.getId());
		scimGroup.setDisplayName(r.getOne(ScimGroupAttribute.DISPLAY_NAME));
		List<String> members = r.get(ScimGroupAttribute.MEMBERS);
		
		// A null member list leaves members unset on the resource, while an empty list sets an
		// empty member list.
		if(members != null) {
			List<Member> groupResourceMember = new ArrayList<>();
			members.forEach(m -> groupResourceMember.add(new Member().setValue(m)));
			scimGroup.setMembers(groupResourceMember);
		}
		
		return scimGroup;
	}

}

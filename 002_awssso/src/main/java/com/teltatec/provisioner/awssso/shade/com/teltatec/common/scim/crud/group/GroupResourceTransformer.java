/*
 * Turns a SCIM GroupResource into a ScimGroup. The id becomes the resource id, the display name is
 * stored under DISPLAY_NAME, and each member's value is added under MEMBERS in list order. A null
 * member list leaves MEMBERS without entries.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.group;

import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.Transformer;
import com.teltatec.provisioner.awssso.shade.com.unboundid.scim2.common.types.GroupResource;
import com.teltatec.provisioner.awssso.shade.com.unboundid.scim2.common.types.Member;

import java.util.List;

public class GroupResourceTransformer implements Transformer<GroupResource, ScimGroup> {

  @Override
  public ScimGroup transform(GroupResource resource) {
    ScimGroup dto = new ScimGroup(resource.getId());

    dto.add(ScimGroupAttribute.DISPLAY_NAME, resource.getDisplayName());

    List<Member> members = resource.getMembers();
    if (members != null) {
      members.forEach(g -> dto.add(ScimGroupAttribute.MEMBERS, g.getValue()));
    }

    return dto;
  }
}

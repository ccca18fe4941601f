/*
 * Compares two ScimGroup snapshots and builds a SCIM PATCH body that turns the older group into
 * the newer one. A display name change becomes one add or replace operation. Membership changes
 * become one add operation that carries every new member, plus one remove operation for each
 * dropped member. Operations are ordered display name, then add, then removes. An empty operation
 * list means nothing changed, and ScimGroupRequestBuilder then sends no request.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.group;

import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.patch.Differentiator;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.patch.Operation;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.patch.PatchDto;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.patch.PatchValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GroupPatchDifferentiator implements Differentiator<ScimGroup, PatchDto> {

  @Override
  public PatchDto diff(ScimGroup older, ScimGroup newer) {
    List<Operation> operations = new ArrayList<>();

    String oldDisplayName = older.getOne(ScimGroupAttribute.DISPLAY_NAME);
    String newDisplayName = newer.getOne(ScimGroupAttribute.DISPLAY_NAME);

    // A null new display name produces no operation, so a name is never removed through this path;
    // an unchanged name is skipped as well.
    if (newDisplayName != null && !newDisplayName.equals(oldDisplayName)) {
      String operator;

      // An empty old name counts as absent, so the new name is added rather than replaced.
      if (oldDisplayName == null || oldDisplayName.isEmpty()) {
        operator = "add";
      } else {
        operator = "replace";
      }

      Operation displayNameOperation = new Operation();
      displayNameOperation.setOp(operator);
      // For DISPLAY_NAME, replaceJsonPath is "displayName", because the enum's two-argument
      // constructor copies the add/remove path into it.
      displayNameOperation.setPath(ScimGroupAttribute.DISPLAY_NAME.replaceJsonPath);
      displayNameOperation.setValue(newDisplayName);
      operations.add(displayNameOperation);
    }

    // A missing MEMBERS entry counts as an empty list, so if the newer group has none, every old
    // member gets a remove operation.
    List<String> newerMembers = newer.get(ScimGroupAttribute.MEMBERS) != null ? newer.get(ScimGroupAttribute.MEMBERS)
        : new ArrayList<>();
    List<String> olderMembers = older.get(ScimGroupAttribute.MEMBERS) != null ? older.get(ScimGroupAttribute.MEMBERS)
        : new ArrayList<>();

    // Members are matched by exact string value with List.contains, and each list is scanned once
    // for every element of the other. A value that appears twice in newer and not in older gets
    // two PatchValue entries.
    List<PatchValue> membersToAdd = new ArrayList<>();
    List<String> membersToRemove = new ArrayList<>();

    // Check for members to be removed.
    olderMembers.stream()
        .filter(m -> !newerMembers.contains(m))
        .forEach(m -> membersToRemove.add(m));

    // Check for members to be added.
    newerMembers.stream()
        .filter(m -> !olderMembers.contains(m))
        .forEach(m -> membersToAdd.add(new PatchValue(m)));

    // Build the add operation.
    Operation addOperation = new Operation("add",
                                           ScimGroupAttribute.MEMBERS.replaceJsonPath,
                                           membersToAdd);

    // Build the remove operations.
    Collection<Operation> removeOperations = new ArrayList<>();
    // Example: for older [a, b] and newer [b, c], membersToAdd holds c, and this step adds one
    // remove operation with path members[value eq "a"].
    membersToRemove.forEach(m -> removeOperations.add(new Operation("remove",
        String.format("members[value eq \"%s\"]", m))));

    // Additions come before removals in the operation list. No add is sent when no member is added.
    if (!membersToAdd.isEmpty()) {
      operations.add(addOperation);
    }
    operations.addAll(removeOperations);

    // With no name or member change the list is empty; the caller checks for that before building
    // a request.
    return new PatchDto(operations);
  }

}

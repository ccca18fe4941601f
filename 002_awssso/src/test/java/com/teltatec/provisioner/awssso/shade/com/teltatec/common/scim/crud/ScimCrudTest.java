/*
 * Checks two things in the SCIM layer: which PATCH operations GroupPatchDifferentiator derives
 * from an older and a newer ScimGroup, and how a user's certificate attribute moves from the
 * Base64 text on ScimUser to bytes on UserResource and back. The two tests build their own inputs
 * and share no state.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.group.GroupPatchDifferentiator;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.group.ScimGroup;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.group.ScimGroupAttribute;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.user.ScimUser;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.user.ScimUserAttribute;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.user.ScimUserTransformer;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.user.UserResourceTransformer;
import com.teltatec.provisioner.awssso.shade.com.unboundid.scim2.common.types.UserResource;

/**
 * The SCIM layer's group PATCH body and user certificate translation.
 */
class ScimCrudTest {

  @Test
  void groupPatchThatOnlyRenamesAndRemovesSendsNoEmptyAdd() {
    // Both groups have the id g1, so the diff sees one group renamed from admins to owners whose
    // members drop from u1,u2 to u1, with no member added.
    ScimGroup older = new ScimGroup("g1");
    older.putOne(ScimGroupAttribute.DISPLAY_NAME, "admins");
    older.put(ScimGroupAttribute.MEMBERS, List.of("u1", "u2"));
    ScimGroup newer = new ScimGroup("g1");
    newer.putOne(ScimGroupAttribute.DISPLAY_NAME, "owners");
    newer.put(ScimGroupAttribute.MEMBERS, List.of("u1"));

    // Each operation becomes "op path", so the list comparison checks kind, target, order and
    // count together.
    List<String> ops = new GroupPatchDifferentiator().diff(older, newer).getOperations().stream()
        .map(o -> o.getOp() + " " + o.getPath()).collect(Collectors.toList());
    // Only a replace and a filtered remove are expected, so any add operation, even an empty one,
    // makes the list longer and fails.
    assertEquals(List.of("replace displayName", "remove members[value eq \"u2\"]"), ops);
  }

  @Test
  void certificateIsSentDecodedAndReadBackAsTheSameBase64() {
    byte[] der = {0x30, (byte) 0x82, 0x01, 0x0a, 0x02};
    String base64 = Base64.getEncoder().encodeToString(der);
    ScimUser user = new ScimUser("u1");
    user.putOne(ScimUserAttribute.X509_CERTIFICATES, base64);

    // The attribute is held as Base64 text, and the transformer must decode it to exactly the
    // original bytes.
    UserResource resource = new ScimUserTransformer().transform(user);
    assertArrayEquals(der, resource.getX509Certificates().get(0).getValue());
    // Converting back must give the same single Base64 string, so the value comes through both
    // directions unchanged.
    assertEquals(List.of(base64), new UserResourceTransformer().transform(resource).get(ScimUserAttribute.X509_CERTIFICATES));
  }
}

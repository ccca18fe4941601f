/*
 * Drives AwsSsoWorker.doWork end to end through the SCIM client against a local ScimService, which
 * is started before each test and stopped after it. The connection fields point at the service's
 * base URL and carry the token the service was built with. Requests are built from the user and
 * group helpers and passed to run, which fails the test on any service exception and casts the
 * response. The first attempt is then read through userOf, groupOf or assertNotFound. Failures of
 * a single resource are expected on its attempt; connection and configuration failures are
 * expected among the response's service exceptions.
 */
package com.teltatec.provisioner.awssso;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ProvisionerException;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ResourceException;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ResourceNotFoundException;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.CheckConnectionRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.ConnectionFields;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.CreateGroupsRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.CreateUsersRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.DeleteGroupsRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.DeleteUsersRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.GetGroupsRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.GetUsersRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.Request;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.UpdateGroupsRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.UpdateUsersRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Group;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.ResourceAttributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.ResourceUniqueId;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.User;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.CreateGroupsResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.CreateUsersResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.DeleteUsersResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GetGroupsResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GetUsersResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GroupAttempts;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GroupAttempt;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.Response;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.UpdateGroupsResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.UpdateUsersResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.UserAttempt;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.UserAttempts;
import com.teltatec.provisioner.stubs.scim.ScimService;

/**
 * AwsSsoWorker.doWork through the real SCIM client against the SCIM service stand-in.
 */
class AwsSsoWorkerTest {

  private final AwsSsoWorker worker = new AwsSsoWorker();
  /**
   * The token given here is the one start puts under ACCESS_TOKEN, so requests pass authentication
   * unless a test changes the fields.
   */
  private final ScimService scim = new ScimService(0, "secret");
  private final ConnectionFields fields = new ConnectionFields();

  @BeforeEach
  void start() throws Exception {
    scim.start();
    // JUnit makes a new instance for each test, so one test's changes to the token cannot leak
    // into another test.
    fields.put(ConnectionField.SCIM_URL.getKey(), scim.getBaseUrl());
    fields.put(ConnectionField.ACCESS_TOKEN.getKey(), "secret");
  }

  @AfterEach
  void stop() {
    scim.stop();
  }

  @Test
  void userIsCreatedReadByIdAndUserNameUpdatedAndDeleted() {
    // An empty id asks for a new user. Every later step uses the id the service assigns, and
    // active reads back as "true" because user() always sets it.
    User created = userOf(run(new CreateUsersRequest(fields, user("", "alice", "title", "Engineer")),
        CreateUsersResponse.class).getUserAttempts());
    String id = created.getResourceUniqueId().getId();
    assertEquals("alice", created.getResourceAttributes().getValueOf("userName"));
    assertEquals("true", created.getResourceAttributes().getValueOf("active"));

    assertEquals("alice", get(new User(new ResourceUniqueId(id))).getResourceAttributes().getValueOf("userName"));
    // A user with an empty id is found by userName alone, and resolves to the same id as the read
    // by id.
    assertEquals(id, get(user("", "alice")).getResourceUniqueId().getId());

    // A simple attribute is replaced, the work email replaced in place, and a work address created.
    run(new UpdateUsersRequest(fields, user(id, "alice", "title", "Manager", "workEmail", "al@example.com",
        "locality", "Berlin")), UpdateUsersResponse.class);
    ResourceAttributes read = get(new User(new ResourceUniqueId(id))).getResourceAttributes();
    // familyName still reads "Doe" because user() puts it into every request, including this
    // update.
    assertEquals(List.of("Manager", "al@example.com", "Berlin", "Doe"),
        List.of(read.getValueOf("title"), read.getValueOf("workEmail"), read.getValueOf("locality"),
            read.getValueOf("familyName")));

    UserAttempt deleted = run(new DeleteUsersRequest(fields, user(id, "alice")), DeleteUsersResponse.class)
        .getUserAttempts().get(0);
    assertTrue(deleted.getResourceExceptions().isEmpty());
    // After the delete, the lookup by id ends in ResourceNotFoundException on the attempt.
    assertNotFound(user(id, "alice"));
  }

  @Test
  void createOfATakenUserNameFailsOnTheAttemptNotTheResponse() {
    run(new CreateUsersRequest(fields, user("", "alice")), CreateUsersResponse.class);
    // "ALICE" differs from the taken "alice" only in case, yet the create is refused. The response
    // has no service exception, since run checks that, and the attempt holds a null user and a
    // plain ResourceException, not a subclass.
    UserAttempt attempt = run(new CreateUsersRequest(fields, user("", "ALICE")), CreateUsersResponse.class)
        .getUserAttempts().get(0);
    assertNull(attempt.getUser());
    assertEquals(ResourceException.class, attempt.getResourceExceptions().get(0).getClass());
  }

  @Test
  void groupIsCreatedReadUpdatedWithOtherMembersAndDeleted() {
    String alice = userOf(run(new CreateUsersRequest(fields, user("", "alice")), CreateUsersResponse.class)
        .getUserAttempts()).getResourceUniqueId().getId();
    String bob = userOf(run(new CreateUsersRequest(fields, user("", "bob")), CreateUsersResponse.class)
        .getUserAttempts()).getResourceUniqueId().getId();

    // The group starts with alice as its only member, so members reads back as the one id.
    Group created = groupOf(run(new CreateGroupsRequest(fields, group("", "admins", alice)), CreateGroupsResponse.class)
        .getGroupAttempts());
    String id = created.getResourceUniqueId().getId();
    assertEquals(List.of(alice), created.getResourceAttributes().getAll("members"));
    // Passing null as the name leaves displayName out, so this read goes by id alone.
    assertEquals("admins", groupOf(run(new GetGroupsRequest(fields, group(id, null)), GetGroupsResponse.class)
        .getGroupAttempts()).getResourceAttributes().getValueOf("displayName"));

    Group updated = groupOf(run(new UpdateGroupsRequest(fields, group(id, "admins", bob)), UpdateGroupsResponse.class)
        .getGroupAttempts());
    // The update that names only bob replaces the member list, so alice is gone.
    assertEquals(List.of(bob), updated.getResourceAttributes().getAll("members"));

    // Only the absence of service exceptions matters here, so the response is taken as the base
    // Response.
    run(new DeleteGroupsRequest(fields, group(id, "admins")), Response.class);
    GroupAttempt gone = run(new GetGroupsRequest(fields, group(id, "admins")), GetGroupsResponse.class)
        .getGroupAttempts().get(0);
    assertNull(gone.getGroup());
    assertInstanceOf(ResourceNotFoundException.class, gone.getResourceExceptions().get(0));
  }

  @Test
  void checkConnectionPassesWithTheRightTokenOnlyAndTheTokenIsNeverLogged() {
    // Handlers on this package logger also receive records from loggers named below it. FINE lets
    // DEBUG events, which map to FINE, reach the handler.
    Logger log = Logger.getLogger("com.teltatec.provisioner.awssso");
    List<String> lines = new ArrayList<>();
    Handler handler = new Handler() {
      // getMessage is enough here because IntegrationsLogger formats the text before logging, so
      // each captured line is complete.
      @Override public void publish(LogRecord r) { lines.add(r.getMessage()); }
      @Override public void flush() { }
      @Override public void close() { }
    };
    log.setLevel(Level.FINE);
    log.addHandler(handler);
    try {
      assertTrue(worker.doWork(new CheckConnectionRequest(fields)).getServiceExceptions().isEmpty());
    } finally {
      log.removeHandler(handler);
      // A null level makes the logger inherit its parent's level again.
      log.setLevel(null);
    }
    // The Authorization header must appear in the log with its scheme, but the token value never
    // may, because GenericHttpHeaders masks everything after the scheme.
    assertTrue(lines.stream().anyMatch(l -> l.contains("Authorization=Bearer ")), lines::toString);
    assertTrue(lines.stream().noneMatch(l -> l.contains("secret")), lines::toString);

    fields.put(ConnectionField.ACCESS_TOKEN.getKey(), "wrong");
    // A refused token shows up as exactly one service exception.
    List<? extends ProvisionerException> refused = worker.doWork(new CheckConnectionRequest(fields)).getServiceExceptions();
    assertEquals(1, refused.size());

    // No token at all is a service failure before any request, not a failure of the user.
    fields.remove(ConnectionField.ACCESS_TOKEN.getKey());
    Response noToken = worker.doWork(new CreateUsersRequest(fields, user("", "alice")));
    assertEquals(1, noToken.getServiceExceptions().size());
    // The user's attempt is still listed but carries no resource exception, so the failure stays
    // on the response alone.
    assertTrue(((CreateUsersResponse) noToken).getUserAttempts().get(0).getResourceExceptions().isEmpty());
  }

  @Test
  void userSearchedByNameAloneAndNotThereGivesResourceNotFoundOnTheAttempt() {
    // No user has this name, so the search by name alone ends in ResourceNotFoundException on the
    // attempt.
    assertNotFound(user("", "nobody"));
  }

  private User get(User user) {
    return userOf(run(new GetUsersRequest(fields, user), GetUsersResponse.class).getUserAttempts());
  }

  private void assertNotFound(User user) {
    UserAttempt attempt = run(new GetUsersRequest(fields, user), GetUsersResponse.class).getUserAttempts().get(0);
    assertNull(attempt.getUser());
    assertInstanceOf(ResourceNotFoundException.class, attempt.getResourceExceptions().get(0));
  }

  private <R extends Response> R run(Request request, Class<R> type) {
    Response response = worker.doWork(request);
    // The supplier builds its message only when the assertion fails.
    assertTrue(response.getServiceExceptions().isEmpty(), () -> response.getServiceExceptions().toString());
    return type.cast(response);
  }

  private static User userOf(UserAttempts attempts) {
    // This fails with the attempt's exceptions as the message, so an unexpected resource failure
    // is shown, not just a null user.
    assertTrue(attempts.get(0).getResourceExceptions().isEmpty(), () -> attempts.get(0).getResourceExceptions().toString());
    return attempts.get(0).getUser();
  }

  private static Group groupOf(GroupAttempts attempts) {
    assertTrue(attempts.get(0).getResourceExceptions().isEmpty(), () -> attempts.get(0).getResourceExceptions().toString());
    return attempts.get(0).getGroup();
  }

  /** A user with the attributes a create needs, then any further key/value pairs. */
  private static User user(String id, String userName, String... pairs) {
    // userName, workEmail, givenName, familyName and active are always set, so any user built here
    // can be created.
    ResourceAttributes attributes = new ResourceAttributes();
    attributes.add("userName", userName);
    attributes.add("workEmail", userName + "@example.com");
    attributes.add("givenName", userName);
    attributes.add("familyName", "Doe");
    attributes.add("active", "true");
    // The pairs are read two at a time as key then value. An odd count throws at pairs[i + 1].
    for (int i = 0; i < pairs.length; i += 2) {
      attributes.add(pairs[i], pairs[i + 1]);
    }
    return new User(attributes, new ResourceUniqueId(id));
  }

  private static Group group(String id, String name, String... members) {
    ResourceAttributes attributes = new ResourceAttributes();
    // A null name leaves displayName out entirely, so the group is identified by its id alone.
    if (name != null) {
      attributes.add("displayName", name);
    }
    // With no members given, the varargs array is empty rather than null.
    attributes.add("members", members);
    return new Group(attributes, new ResourceUniqueId(id));
  }
}

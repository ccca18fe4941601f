/*
 * Unit tests for how Worker.doWork answers a request it does not serve, and for the success
 * filters on user and group attempt lists. doWork is expected to return a response rather than
 * throw. That response is the request's own response type with one service exception, or an
 * ErrorResponse when the request is null. The attempt tests show that holding a resource is not
 * enough to count as a success.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ResourceException;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.GetAllUsersRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.GetGroupsRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.ErrorResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GetAllUsersResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GetGroupsResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Group;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.User;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GroupAttempt;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GroupAttempts;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.Response;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.UserAttempt;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.UserAttempts;

/**
 * Worker.doWork's dispatch rules, through a Worker that serves no capability, and which attempts count as successful.
 */
class WorkerTest {

	/**
	 * An anonymous subclass with an empty body, so every call goes to Worker's own code.
	 */
	private final Worker worker = new Worker() { };

	@Test
	void unservedCapabilityComesBackAsItsResponseTypeWithOneServiceException() {
		Response groups = worker.doWork(new GetGroupsRequest());
		assertInstanceOf(GetGroupsResponse.class, groups);
		assertEquals(1, groups.getServiceExceptions().size());
		// The message names the capability and says it is not supported.
		assertTrue(groups.getServiceExceptions().get(0).getMessage().contains("GET_GROUPS is not supported"));

		// A second request type shows that the response type follows the request: a
		// GetAllUsersRequest comes back as a GetAllUsersResponse.
		Response allUsers = worker.doWork(new GetAllUsersRequest());
		assertInstanceOf(GetAllUsersResponse.class, allUsers);
		assertEquals(1, allUsers.getServiceExceptions().size());
	}

	@Test
	void nullRequestComesBackAsErrorResponse() {
		// With no request to take a type from, doWork returns an ErrorResponse that still carries
		// one service exception.
		Response response = worker.doWork(null);
		assertInstanceOf(ErrorResponse.class, response);
		assertEquals(1, response.getServiceExceptions().size());
	}

	@Test
	void anAttemptWithExceptionsIsNotASuccessEvenWhenItHoldsItsResource() {
		User user = new User();
		UserAttempt failedUser = new UserAttempt();
		failedUser.setUser(user);
		// The attempt holds its user and one exception, so getSuccessfulUsers leaves it out.
		failedUser.addResourceException(new ResourceException(user, "refused"));
		UserAttempts users = new UserAttempts();
		users.add(failedUser);
		assertTrue(users.getSuccessfulUsers().isEmpty());

		Group group = new Group();
		GroupAttempt failedGroup = new GroupAttempt();
		failedGroup.setGroup(group);
		// The group side follows the same rule, through getSuccessfulGroups.
		failedGroup.addResourceException(new ResourceException(group, "refused"));
		GroupAttempts groups = new GroupAttempts();
		groups.add(failedGroup);
		assertTrue(groups.getSuccessfulGroups().isEmpty());
	}
}

package com.teltatec.provisioner.awssso.pf.io.cpl.awssso;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.GetAllUsersRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.GetGroupsRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.ErrorResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GetAllUsersResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GetGroupsResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.Response;

/**
 * Worker.doWork's dispatch rules, through a Worker that serves no capability.
 */
class WorkerTest {

	private final Worker worker = new Worker() { };

	@Test
	void unservedCapabilityComesBackAsItsResponseTypeWithOneServiceException() {
		Response groups = worker.doWork(new GetGroupsRequest());
		assertInstanceOf(GetGroupsResponse.class, groups);
		assertEquals(1, groups.getServiceExceptions().size());
		assertTrue(groups.getServiceExceptions().get(0).getMessage().contains("GET_GROUPS is not supported"));

		Response allUsers = worker.doWork(new GetAllUsersRequest());
		assertInstanceOf(GetAllUsersResponse.class, allUsers);
		assertEquals(1, allUsers.getServiceExceptions().size());
	}

	@Test
	void nullRequestComesBackAsErrorResponse() {
		Response response = worker.doWork(null);
		assertInstanceOf(ErrorResponse.class, response);
		assertEquals(1, response.getServiceExceptions().size());
	}
}

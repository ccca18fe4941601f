/*
 * Unit tests for GroupUserRequestBuilderFactory, which maps each capability type to a request
 * builder through make. The tests also cover how the create and update user builders carry a
 * disabled account. The factory is built once over a mock metadata service factory, and both tests
 * call make on that same instance, building a new builder per call.
 */
package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.cplv3Mock.MockMetadataServiceFactory;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.groups.CreateGroupRequestBuilder;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.groups.DeleteGroupRequestBuilder;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.groups.GetGroupRequestBuilder;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.groups.GroupUserRequestBuilderFactory;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.groups.UpdateGroupRequestBuilder;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.ConnectionFields;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.CreateUsersRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.UpdateUsersRequest;
import com.teltatec.provisioner.sdk.SaasUserData;

/**
 * Each capability gets its builder; the create and update builders send the activation attribute.
 */
class RequestBuilderFactoryTest {

	private final GroupUserRequestBuilderFactory factory =
			new GroupUserRequestBuilderFactory(new MockMetadataServiceFactory(), "displayName");

	@Test
	void eachCapabilityGetsItsBuilderAndAnUnsupportedOneThrows() {
		assertInstanceOf(GetUserRequestBuilder.class, factory.make(CapabilityType.GET_USERS));
		assertInstanceOf(CreateUserRequestBuilder.class, factory.make(CapabilityType.CREATE_USERS));
		assertInstanceOf(UpdateUserRequestBuilder.class, factory.make(CapabilityType.UPDATE_USERS));
		assertInstanceOf(DeleteUserRequestBuilder.class, factory.make(CapabilityType.DELETE_USERS));
		assertInstanceOf(CheckConnectionRequestBuilder.class, factory.make(CapabilityType.CHECK_CONNECTION));
		assertInstanceOf(GetGroupRequestBuilder.class, factory.make(CapabilityType.GET_GROUPS));
		assertInstanceOf(CreateGroupRequestBuilder.class, factory.make(CapabilityType.CREATE_GROUPS));
		assertInstanceOf(UpdateGroupRequestBuilder.class, factory.make(CapabilityType.UPDATE_GROUPS));
		assertInstanceOf(DeleteGroupRequestBuilder.class, factory.make(CapabilityType.DELETE_GROUPS));
		// GET_ALL_USERS has no builder, and make throws UnsupportedOperationException instead of
		// returning null.
		assertThrows(UnsupportedOperationException.class, () -> factory.make(CapabilityType.GET_ALL_USERS));
	}

	@Test
	void userRequestsCarryTheAccountStateUnderActive() {
		SaasUserData user = new SaasUserData("u1");
		// The disabled state has to come out of both builders as the string false under active.
		user.setAccountEnabled(false);
		// Empty connection fields are enough here; the same parameters feed both builds.
		UserRequestParameters parameters = new UserRequestParameters(new ConnectionFields(), user);

		CreateUsersRequest create = (CreateUsersRequest) factory.make(CapabilityType.CREATE_USERS).build(parameters);
		UpdateUsersRequest update = (UpdateUsersRequest) factory.make(CapabilityType.UPDATE_USERS).build(parameters);

		// Each request holds the single user, and false is the first value of its active
		// attribute.
		assertEquals("false", create.getUsers().get(0).getResourceAttributes().getAll("active").get(0));
		assertEquals("false", update.getUsers().get(0).getResourceAttributes().getAll("active").get(0));
	}
}

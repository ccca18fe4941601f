/*
 * Routes each incoming request to one protected handler, chosen by the request's capability type,
 * and turns any failure into a response instead of a thrown exception. doWork is the entry point
 * and is final, so subclasses add support by overriding handlers. Each handler by default throws
 * an UnsupportedOperationException naming the capability. Before calling a handler, doWork creates
 * an empty response of the matching type. The handler's own response is returned on success; on an
 * Exception, that empty response is returned carrying a ServiceException. No state is kept between
 * calls.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ServiceException;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.CheckConnectionRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.CreateGroupsRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.CreateMembershipsRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.CreateUsersRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.DeleteGroupsRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.DeleteMembershipsRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.DeleteUsersRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.GetAllGroupsRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.GetAllMembershipsRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.GetAllUsersRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.GetAttributesRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.GetChangedGroupsRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.GetChangedMembershipsRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.GetChangedRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.GetChangedUsersRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.GetConnectionProfilesRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.GetGroupsRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.GetInfoRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.GetMembersOfGroupRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.GetMembershipsOfEntityRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.GetMembershipsRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.GetUsersRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.Request;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.UpdateGroupsRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.UpdateMembershipsRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.UpdateUsersRequest;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.CheckConnectionResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.CreateGroupsResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.CreateMembershipsResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.CreateUsersResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.DeleteGroupsResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.DeleteMembershipsResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.DeleteUsersResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.ErrorResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GetAllGroupsResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GetAllMembershipsResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GetAllUsersResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GetAttributesResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GetChangedGroupsResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GetChangedMembershipsResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GetChangedResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GetChangedUsersResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GetConnectionProfilesResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GetGroupsResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GetInfoResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GetMembersOfGroupResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GetMembershipsOfEntityResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GetMembershipsResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.GetUsersResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.Response;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.UpdateGroupsResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.UpdateMembershipsResponse;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response.UpdateUsersResponse;

/**
 * This class is the base implementation of {@link IWorker}. This handles the
 * logic of mapping a request class to a specific capability method. Based on the
 * capability type, the appropriate process method is invoked on this class:
 * <ul>
 * <li>{@link Worker#checkConnection(CheckConnectionRequest)}
 * <li>{@link Worker#getUsers(GetUsersRequest)}
 * <li>{@link Worker#getGroups(GetGroupsRequest)}
 * <li>{@link Worker#getMemberships(GetMembershipsRequest)}
 * <li>{@link Worker#createUsers(CreateUsersRequest)}
 * <li>{@link Worker#createGroups(CreateGroupsRequest)}
 * <li>{@link Worker#createMemberships(CreateMembershipsRequest)}
 * <li>{@link Worker#updateUsers(UpdateUsersRequest)}
 * <li>{@link Worker#updateGroups(UpdateGroupsRequest)}
 * <li>{@link Worker#updateMemberships(UpdateMembershipsRequest)}
 * <li>{@link Worker#deleteUsers(DeleteUsersRequest)}
 * <li>{@link Worker#deleteGroups(DeleteGroupsRequest)}
 * <li>{@link Worker#deleteMemberships(DeleteMembershipsRequest)}</li>
 * <li>{@link Worker#getAllUsers(GetAllUsersRequest)}</li>
 * </ul>
 * 
 * This class is extended by a base connector's worker class. Depending on the
 * supported capabilities, a given method is overridden in the extended class.
 * 
 * 
 */
public abstract class Worker implements IWorker
{
	/**
	 * Final so that dispatch and error wrapping stay the same in every subclass. A null request,
	 * or a request whose getCapabilityType throws, fails before any case runs and so yields the
	 * ErrorResponse below.
	 */
	@Override
	public final Response doWork(Request request)
	{
	    // Fallback for failures that happen before a case assigns a typed response, including an
	    // unknown capability at the default branch. Each case replaces it before calling its
	    // handler, so a caller that checks the response type still gets the type it asked for when
	    // the handler throws.
	    Response response = new ErrorResponse();

        try
		{
			CapabilityType capability = request.getCapabilityType();

			// Switching on a null capability throws NullPointerException, which the catch below
			// turns into an ErrorResponse. Every case ends in a return, so none falls through to
			// the next, even where no blank line separates them.
			switch (capability)
			{
				case CHECK_CONNECTION:
                    // This empty response is returned only if the handler throws; on success it is
                    // dropped and the handler's own response goes back to the caller. The same
                    // holds for every case below.
                    response = new CheckConnectionResponse();
                    // The cast assumes the request's class matches its capability type. A mismatch
                    // throws ClassCastException, which is then reported inside the
                    // CheckConnectionResponse just created rather than reaching the caller; every
                    // case below casts the same way.
                    return checkConnection((CheckConnectionRequest)request);

				case CREATE_USERS:
                    response = new CreateUsersResponse();
                    return createUsers((CreateUsersRequest)request);

				case CREATE_GROUPS:
                    response = new CreateGroupsResponse();
                    return createGroups((CreateGroupsRequest)request);

				case CREATE_MEMBERSHIPS:
                    response = new CreateMembershipsResponse();
                    return createMemberships((CreateMembershipsRequest)request);

				case DELETE_USERS:
                    response = new DeleteUsersResponse();
                    return deleteUsers((DeleteUsersRequest)request);

				case DELETE_GROUPS:
                    response =  new DeleteGroupsResponse();
                    return deleteGroups((DeleteGroupsRequest)request);

				case DELETE_MEMBERSHIPS:
                    response = new DeleteMembershipsResponse();
                    return deleteMemberships((DeleteMembershipsRequest)request);

				case GET_USERS:
                    response = new GetUsersResponse();
                    return getUsers((GetUsersRequest)request);

				case GET_GROUPS:
                    response = new GetGroupsResponse();
                    return getGroups((GetGroupsRequest)request);

				case GET_MEMBERSHIPS:
                    response = new GetMembershipsResponse();
                    return getMemberships((GetMembershipsRequest)request);

				case UPDATE_USERS:
                    response = new UpdateUsersResponse();
                    return updateUsers((UpdateUsersRequest)request);

				case UPDATE_GROUPS:
                    response = new UpdateGroupsResponse();
                    return updateGroups((UpdateGroupsRequest)request);

				case UPDATE_MEMBERSHIPS:
                    response = new UpdateMembershipsResponse();
                    return updateMemberships((UpdateMembershipsRequest)request);

                // GET_INFO, GET_CONNECTION_PROFILES and GET_ATTRIBUTES follow the same pattern as
                // the user, group and membership cases. A connector that does not override them
                // gets a typed response with a "not supported" exception instead of a failure.
                case GET_INFO:
                    response = new GetInfoResponse();
                    return getInfo((GetInfoRequest)request);

                case GET_CONNECTION_PROFILES:
                    response = new GetConnectionProfilesResponse();
                    return getConnectionProfiles((GetConnectionProfilesRequest)request);

                case GET_ATTRIBUTES:
                    response = new GetAttributesResponse();
                    return getAttributes((GetAttributesRequest)request);

				// The GET_ALL_* cases call handlers separate from GET_USERS, GET_GROUPS and
				// GET_MEMBERSHIPS. A connector that overrides only one of each pair still reports
				// the other as unsupported.
				case GET_ALL_USERS:
                    response = new GetAllUsersResponse();
                    return getAllUsers((GetAllUsersRequest)request);

				case GET_ALL_GROUPS:
                    response = new GetAllGroupsResponse();
                    return getAllGroups((GetAllGroupsRequest)request);

				case GET_ALL_MEMBERSHIPS:
                    response = new GetAllMembershipsResponse();
                    return getAllMemberships((GetAllMembershipsRequest)request);

				case GET_CHANGED_USERS:
                    response = new GetChangedUsersResponse();
                    return getChangedUsers((GetChangedUsersRequest)request);

				case GET_CHANGED_GROUPS:
                    response = new GetChangedGroupsResponse();
                    return getChangedGroups((GetChangedGroupsRequest)request);

				case GET_CHANGED_MEMBERSHIPS:
                    response = new GetChangedMembershipsResponse();
                    return getChangedMemberships((GetChangedMembershipsRequest)request);

                // GET_CHANGED has its own handler, distinct from the per-kind GET_CHANGED_USERS,
                // GET_CHANGED_GROUPS and GET_CHANGED_MEMBERSHIPS handlers; overriding one of these
                // does not cover the others.
                case GET_CHANGED:
                    response = new GetChangedResponse();
                    return getChanged((GetChangedRequest)request);

				case GET_MEMBERS_OF_GROUP:
                    response = new GetMembersOfGroupResponse();
                    return getMembersOfGroup((GetMembersOfGroupRequest)request);
				case GET_MEMBERSHIPS_OF_ENTITY:
                    response = new GetMembershipsOfEntityResponse();
                    return getMembershipsOfEntity((GetMembershipsOfEntityRequest)request);
				// Reached for any CapabilityType value that has no case here. No typed response
				// was assigned, so the caught exception comes back in the ErrorResponse. Its
				// message reads "Capability not supported: NAME", unlike the handlers' "NAME is
				// not supported".
				default:
					throw new UnsupportedOperationException("Capability not supported: " + capability.name());
			}
		}
		catch (Exception e)
		{
			// Only Exception is caught, so Errors still propagate to the caller. The text joins
			// the class name and the message. For example, a getUsers that is not overridden gives
			// "Exception: java.lang.UnsupportedOperationException, Message: GET_USERS is not
			// supported". A null message appears as the text "null".
			// The response returned is the empty one created before dispatch, with this exception
			// added.
			response.addServiceException(new ServiceException( "Exception: " + e.getClass().getName() + ", Message: " + e.getMessage()));
			return response;
		}
	}

	/**
	 * First of the default handlers. Each one throws rather than returns, so doWork turns a
	 * capability that a subclass has not overridden into a response of the matching type carrying
	 * "NAME is not supported".
	 */
	protected GetInfoResponse getInfo(GetInfoRequest request)
	{
		// The name comes from the request itself, so the message shows the capability type that
		// the request carries; through doWork that is GET_INFO.
		throw buildUnsupportedOperationException(request.getCapabilityType().name());
	}

	protected GetConnectionProfilesResponse getConnectionProfiles(GetConnectionProfilesRequest request)
	{
		throw buildUnsupportedOperationException(request.getCapabilityType().name());
	}

	protected GetAttributesResponse getAttributes(GetAttributesRequest request)
	{
		throw buildUnsupportedOperationException(request.getCapabilityType().name());
	}

	/**
	 * An override's returned response reaches doWork's caller unchanged. Any Exception it throws
	 * is caught by doWork and reported in an empty CheckConnectionResponse instead.
	 */
	protected CheckConnectionResponse checkConnection(CheckConnectionRequest request)
	{
		throw buildUnsupportedOperationException(request.getCapabilityType().name());
	}

	protected GetMembershipsResponse getMemberships(GetMembershipsRequest request)
	{
		throw buildUnsupportedOperationException(request.getCapabilityType().name());
	}

	protected GetUsersResponse getUsers(GetUsersRequest request)
	{
		throw buildUnsupportedOperationException(request.getCapabilityType().name());
	}

	protected GetGroupsResponse getGroups(GetGroupsRequest request)
	{
		throw buildUnsupportedOperationException(request.getCapabilityType().name());
	}

	/**
	 * The create, update and delete handlers receive the request already cast by doWork. For
	 * example, a CREATE_USERS request with no override returns an empty CreateUsersResponse whose
	 * exception message ends "CREATE_USERS is not supported".
	 */
	protected CreateUsersResponse createUsers(CreateUsersRequest request)
	{
		throw buildUnsupportedOperationException(request.getCapabilityType().name());
	}

	protected CreateGroupsResponse createGroups(CreateGroupsRequest request)
	{
		throw buildUnsupportedOperationException(request.getCapabilityType().name());
	}

	protected CreateMembershipsResponse createMemberships(CreateMembershipsRequest request)
	{
		throw buildUnsupportedOperationException(request.getCapabilityType().name());
	}

	protected UpdateUsersResponse updateUsers(UpdateUsersRequest request)
	{
		throw buildUnsupportedOperationException(request.getCapabilityType().name());
	}

	protected UpdateGroupsResponse updateGroups(UpdateGroupsRequest request)
	{
		throw buildUnsupportedOperationException(request.getCapabilityType().name());
	}

	protected UpdateMembershipsResponse updateMemberships(UpdateMembershipsRequest request)
	{
		throw buildUnsupportedOperationException(request.getCapabilityType().name());
	}

	protected DeleteUsersResponse deleteUsers(DeleteUsersRequest request)
	{
		throw buildUnsupportedOperationException(request.getCapabilityType().name());
	}

	protected DeleteGroupsResponse deleteGroups(DeleteGroupsRequest request)
	{
		throw buildUnsupportedOperationException(request.getCapabilityType().name());
	}

	protected DeleteMembershipsResponse deleteMemberships(DeleteMembershipsRequest request)
	{
		throw buildUnsupportedOperationException(request.getCapabilityType().name());
	}

	/**
	 * Separate from getUsers: overriding getUsers does not make GET_ALL_USERS supported, and the
	 * reverse holds too.
	 */
	protected GetAllUsersResponse getAllUsers(GetAllUsersRequest request)
	{
		throw buildUnsupportedOperationException(request.getCapabilityType().name());
	}

	protected GetChangedUsersResponse getChangedUsers(GetChangedUsersRequest request)
	{
		throw buildUnsupportedOperationException(request.getCapabilityType().name());
	}

	protected GetAllGroupsResponse getAllGroups(GetAllGroupsRequest request)
	{
		throw buildUnsupportedOperationException(request.getCapabilityType().name());
	}

	protected GetAllMembershipsResponse getAllMemberships(GetAllMembershipsRequest request)
	{
		throw buildUnsupportedOperationException(request.getCapabilityType().name());
	}

	protected GetChangedGroupsResponse getChangedGroups(GetChangedGroupsRequest request)
	{
		throw buildUnsupportedOperationException(request.getCapabilityType().name());
	}

	/**
	 * Reached from the GET_MEMBERS_OF_GROUP case. Without an override, the caller receives an
	 * empty GetMembersOfGroupResponse holding the exception.
	 */
	protected GetMembersOfGroupResponse getMembersOfGroup(GetMembersOfGroupRequest request)
	{
		throw buildUnsupportedOperationException(request.getCapabilityType().name());
	}

	protected GetMembershipsOfEntityResponse getMembershipsOfEntity(GetMembershipsOfEntityRequest request)
	{
		throw buildUnsupportedOperationException(request.getCapabilityType().name());
	}

	/**
	 * Reached from the GET_CHANGED_MEMBERSHIPS case. It is independent of getChanged below, which
	 * serves the combined GET_CHANGED capability.
	 */
	protected GetChangedMembershipsResponse getChangedMemberships(GetChangedMembershipsRequest request)
	{
		throw buildUnsupportedOperationException(request.getCapabilityType().name());
	}

	/**
	 * Without an override, a GET_CHANGED request yields an empty GetChangedResponse whose
	 * exception message ends "GET_CHANGED is not supported".
	 */
	protected GetChangedResponse getChanged(GetChangedRequest request) {
		throw buildUnsupportedOperationException(request.getCapabilityType().name());
	}
	/**
	 * Returns the exception instead of throwing it, so each handler can write throw in front of
	 * the call and the compiler accepts the missing return value. For GET_USERS the message is
	 * "GET_USERS is not supported".
	 */
	private UnsupportedOperationException buildUnsupportedOperationException(String capabilityName)
	{
		return new UnsupportedOperationException(capabilityName + " is not supported");
	}
}

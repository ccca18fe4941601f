/*
 * Paged response carrying one batch of memberships together with the pull state. Constructors
 * without a PullState create a fresh one, and those without PageFields use PagedResponse's
 * no-argument constructor. Both fields are final and exposed only through getters. A Memberships
 * list passed in is kept by reference, so later changes to it show in the response.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.PageFields;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.PullState;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Memberships;

public final class GetAllMembershipsResponse extends PagedResponse
{
	private static final long serialVersionUID = -3770325031421951087L;

	private final PullState pullState;
	private final Memberships memberships;

	public GetAllMembershipsResponse()
	{
		this.pullState = new PullState();
		this.memberships = new Memberships();
	}

	/**
	 * Neither paging fields nor a pull state are given, so both take their defaults.
	 */
	public GetAllMembershipsResponse(Memberships memberships)
	{
		this.pullState = new PullState();
		this.memberships = memberships;
	}

	public GetAllMembershipsResponse(Memberships memberships, PageFields pageFields)
	{
		super(pageFields);

		this.pullState = new PullState();
		this.memberships = memberships;
	}

	/**
	 * Keeps the caller's pull state while leaving paging fields at the PagedResponse defaults.
	 */
	public GetAllMembershipsResponse(Memberships memberships, PullState pullState)
	{
		this.pullState = pullState;
		this.memberships = memberships;
	}

	/**
	 * Full form: the paging fields go to PagedResponse, and memberships and pull state are stored
	 * as given.
	 */
	public GetAllMembershipsResponse(Memberships memberships, PageFields pageFields, PullState pullState)
	{
		super(pageFields);

		this.pullState = pullState;
		this.memberships = memberships;
	}

	public Memberships getMemberships()
	{
		return memberships;
	}

	public PullState getPullState()
	{
		return pullState;
	}

	@Override
	@JsonIgnore
	public CapabilityType getCapabilityType()
	{
		return CapabilityType.GET_ALL_MEMBERSHIPS;
	}
}

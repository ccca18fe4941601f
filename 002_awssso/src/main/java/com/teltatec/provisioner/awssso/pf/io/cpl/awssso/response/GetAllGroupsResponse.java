/*
 * Paged response carrying one batch of groups together with the pull state. Constructors without a
 * PullState create a fresh one, and those without PageFields use PagedResponse's no-argument
 * constructor. Both fields are final and exposed only through getters. A Groups list passed in is
 * kept by reference, so later changes to it show in the response.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.PageFields;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.PullState;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Groups;

public final class GetAllGroupsResponse extends PagedResponse
{
	private static final long serialVersionUID = -3770325031421951087L;

	private final PullState pullState;
	private final Groups groups;

	public GetAllGroupsResponse()
	{
		this.pullState = new PullState();
		this.groups = new Groups();
	}

	/**
	 * Neither paging fields nor a pull state are given, so both take their defaults.
	 */
	public GetAllGroupsResponse(Groups groups)
	{
		this.pullState = new PullState();
		this.groups = groups;
	}

	public GetAllGroupsResponse(Groups groups, PageFields pageFields)
	{
		super(pageFields);

		this.pullState = new PullState();
		this.groups = groups;
	}

	/**
	 * Keeps the caller's pull state while leaving paging fields at the PagedResponse defaults.
	 */
	public GetAllGroupsResponse(Groups groups, PullState pullState)
	{
		this.pullState = pullState;
		this.groups = groups;
	}

	/**
	 * Full form: the paging fields go to PagedResponse, and groups and pull state are stored as
	 * given.
	 */
	public GetAllGroupsResponse(Groups groups, PageFields pageFields, PullState pullState)
	{
		super(pageFields);

		this.pullState = pullState;
		this.groups = groups;
	}

	public Groups getGroups()
	{
		return groups;
	}

	public PullState getPullState()
	{
		return pullState;
	}

	@Override
	@JsonIgnore
	public CapabilityType getCapabilityType()
	{
		return CapabilityType.GET_ALL_GROUPS;
	}
}

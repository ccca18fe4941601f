package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response;

/**
 * Class containing the group attempts and does not have an actual capability to give away
 */
abstract class BatchGroupsResponse extends Response
{
	private static final long serialVersionUID = -4602111578692198544L;

	private GroupAttempts groupAttempts;

	public GroupAttempts getGroupAttempts()
	{
		return groupAttempts;
	}

	public void setGroupAttempts(GroupAttempts groupAttempts)
	{
		this.groupAttempts = groupAttempts;
	}

	/**
	 * Appends in place to the current list; subclass constructors install that list before any
	 * add.
	 */
	public void addGroupAttempt(GroupAttempt groupAttempt)
	{
		this.groupAttempts.add(groupAttempt);
	}
}

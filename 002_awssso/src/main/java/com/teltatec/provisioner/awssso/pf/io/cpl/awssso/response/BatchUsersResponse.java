package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response;

/**
 * Class containing the user attempts and does not have an actual capability to give away
 */
abstract class BatchUsersResponse extends Response
{
	private static final long serialVersionUID = 4219545942498157083L;

	private UserAttempts userAttempts;

	public UserAttempts getUserAttempts()
	{
		return userAttempts;
	}

	public void setUserAttempts(UserAttempts userAttempts)
	{
		this.userAttempts = userAttempts;
	}

	/**
	 * Appends in place to the current list; subclass constructors install that list first.
	 */
	public void addUserAttempt(UserAttempt userAttempt)
	{
		this.userAttempts.add(userAttempt);
	}
}

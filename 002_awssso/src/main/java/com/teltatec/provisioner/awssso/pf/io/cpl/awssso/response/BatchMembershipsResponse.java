package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response;

/**
 * Class containing the membership attempts and does not have an actual capability to give away
 */
abstract class BatchMembershipsResponse extends Response
{
	private static final long serialVersionUID = 7147908085599831224L;

	private MembershipAttempts membershipAttempts;

	public MembershipAttempts getMembershipAttempts()
	{
		return membershipAttempts;
	}

	public void setMembershipAttempts(MembershipAttempts membershipAttempts)
	{
		this.membershipAttempts = membershipAttempts;
	}

	/**
	 * Appends in place to the list installed by the subclass constructor; setMembershipAttempts
	 * swaps the whole list.
	 */
	public void addMembershipAttempt(MembershipAttempt membershipAttempt)
	{
		this.membershipAttempts.add(membershipAttempt);
	}
}

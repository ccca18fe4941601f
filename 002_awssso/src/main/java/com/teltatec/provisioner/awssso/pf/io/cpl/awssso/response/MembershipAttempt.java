package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ResourceException;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ResourceExceptions;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Membership;

import java.io.Serializable;

/**
 * Tracks Membership success or failure
 */
public final class MembershipAttempt implements Serializable {

    private static final long serialVersionUID = 7452051791189914721L;

    private Membership membership;

    private ResourceExceptions resourceExceptions;

    /**
     * Default Constructor
     */
    public MembershipAttempt() {
        // Starts with an empty list so addResourceException works on a new attempt without a null
        // check.
        resourceExceptions = new ResourceExceptions();
    }

    /**
     * Get Membership
     * @return Membership
     */
    public Membership getMembership() {
        return membership;
    }

    /**
     * Set Membership
     * @param membership Membership to be set
     */
    public void setMembership(Membership membership) {
        this.membership = membership;
    }

    /**
     * Get Resource Exceptions
     * @return Resource Exceptions
     */
    public ResourceExceptions getResourceExceptions() {
        return resourceExceptions;
    }

    /**
     * Set Resource Exceptions
     * @param resourceExceptions Resource Exceptions to be set
     */
    public void setResourceExceptions(ResourceExceptions resourceExceptions) {
        // Null is accepted here. After that, addResourceException throws NullPointerException
        // while hasResourceExceptions reports false.
        this.resourceExceptions = resourceExceptions;
    }

    /**
     * Add Resource Exception
     * @param resourceException Resource Exception to be added
     */
    public void addResourceException(ResourceException resourceException) {
        this.resourceExceptions.add(resourceException);
    }

    /**
     * Whether or not Resource Exceptions exist
     * @return True if Resource Exceptions exist, else false
     */
    public boolean hasResourceExceptions() {
        // The null check covers a list replaced through setResourceExceptions. A fresh attempt
        // reports false until an exception is added.
        return resourceExceptions != null && !resourceExceptions.isEmpty();
    }
}

package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ResourceException;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ResourceExceptions;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.User;

import java.io.Serializable;

/**
 * Tracks User success or failure
 */
public final class UserAttempt implements Serializable {

    private static final long serialVersionUID = -5536843368130000183L;

    private User user;

    private ResourceExceptions resourceExceptions;

    /**
     * Default Constructor
     */
    public UserAttempt() {
        // Starts with an empty list so addResourceException works on a new attempt without a null
        // check.
        resourceExceptions = new ResourceExceptions();
    }

    /**
     * Get User
     * @return User attempted
     */
    public User getUser() {
        return user;
    }

    /**
     * Set User
     * @param user User attempted
     */
    public void setUser(User user) {
        this.user = user;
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

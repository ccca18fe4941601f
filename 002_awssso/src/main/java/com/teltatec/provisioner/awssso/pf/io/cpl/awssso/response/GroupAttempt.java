package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ResourceException;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ResourceExceptions;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Group;

import java.io.Serializable;

/**
 * This class is used along with BatchGroupsResponse to return failed
 * individual group attempts from the provisioner.
 */
public final class GroupAttempt implements Serializable {

    private static final long serialVersionUID = 7419275774738410459L;
    /**
     * Null until setGroup is called. The default constructor does not set it.
     */
    private Group group;
    private ResourceExceptions resourceExceptions;

    /**
     * Default constructor
     */
    public GroupAttempt() {
        super();
        // Starts with an empty list, so addResourceException works without an earlier setter call.
        resourceExceptions = new ResourceExceptions();
    }

    /**
     * Returns the group that failed when this GroupAttempt is part
     * of a collection in a BatchGroupsResponse.
     *
     * @return Group that failed
     */
    public Group getGroup() {
        return group;
    }

    /**
     * Sets the group for this GroupAttempt which is used in the failed
     * Batch Groups Response. This would be used to return the
     * complete group object that was used to update
     * the Resource in the provisioner.
     *
     * @param group to use in the failed batch attempt.
     */
    public void setGroup(final Group group) {
        this.group = group;
    }

    /**
     * Returns the list of ResourceExceptions for this group attempt.
     *
     * @return ResourceExceptions
     */
    public ResourceExceptions getResourceExceptions() {
        return resourceExceptions;
    }

    /**
     * Set the associated list of exceptions that were found
     * while attempting to process this group.
     *
     * @param resourceExceptions - List of exceptions associated with processing this group.
     */
    public void setResourceExceptions(final ResourceExceptions resourceExceptions) {
        // Replaces the whole list. Passing null makes hasResourceExceptions return false.
        this.resourceExceptions = resourceExceptions;
    }

    /**
     * Adds a single ResourceException to the list.
     *
     * @param resourceException - Exception to add to the list.
     */
    public void addResourceException(final ResourceException resourceException) {
        // Needs a non-null list. After setResourceExceptions(null), this call fails with a
        // NullPointerException.
        resourceExceptions.add(resourceException);
    }

    /**
     * Does this group attempt have exceptions?
     *
     * @return True if there is at least one exception defined, false otherwise.
     */
    public boolean hasResourceExceptions() {
        // Treats a null list the same as an empty one, so this check never throws.
        return !((resourceExceptions == null) || resourceExceptions.isEmpty());
    }
}

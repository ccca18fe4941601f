package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.PageFields;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.PullState;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Resource;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Resources;

/**
 * A read-only response object for supporting the getChanged() interface.
 */
public final class GetChangedResponse extends PagedResponse {

    /**
     * This is the default constructor.
     */
    public GetChangedResponse() {

        // All three parts start empty, so getAllResources and the getters work on a response built
        // with no arguments.
        super();
        pullState = new PullState();
        changedResources = new Resources();
        deletedResources = new Resources();
    }

    /**
     * Takes changed and deleted resources without paging. Both must be non-null because
     * getAllResources iterates over each one.
     */
    public GetChangedResponse(final Resources changedResources, final Resources deletedResources) {
        super();
        pullState = new PullState();
        this.changedResources = changedResources;
        this.deletedResources = deletedResources;
    }

    /**
     * Constructor
     *
     * @param changedResources The changedResources will not be null.
     * @param deletedResources The deletedResources will not be null.
     * @param pageFields Required when paging is enabled.
     */
    public GetChangedResponse(Resources changedResources, Resources deletedResources, PageFields pageFields) {

        // Same as the two-argument form, but the paging details are handed to PagedResponse.
        super(pageFields);
        pullState = new PullState();
        this.changedResources = changedResources;
        this.deletedResources = deletedResources;
    }

    /**
     * Constructor
     *
     * @param changedResources The changedResources will not be null.
     * @param deletedResources The deletedResources will not be null.
     * @param pullState the opaque state needed to pull the next request. This represents
     * the current state for this request (but used for the next pull).
     * The field inside may be null when not in use.
     * The ID should not include any delta identifier used for fetching the next
     * delta pull it is managed by PD.
     */
    public GetChangedResponse(Resources changedResources, Resources deletedResources, PullState pullState) {
        // The caller's pull state replaces the empty default. It carries what the next pull needs.
        super();
        this.pullState = pullState;
        this.changedResources = changedResources;
        this.deletedResources = deletedResources;
    }

    /**
     * Constructor
     *
     * @param changedResources The changedResources will not be null.
     * @param deletedResources The deletedResources will not be null.
     * @param pageFields Required when paging is enabled.
     * @param pullState the opaque state needed to pull the next request. This represents
     * the current state for this request (but used for the next pull).
     * The field inside may be null when not in use.
     * The ID should not include any delta identifier used for fetching the next
     * delta pull it is managed by PD.
     */
    public GetChangedResponse(Resources changedResources, Resources deletedResources, PageFields pageFields, PullState pullState) {
        // Takes both paging details and the caller's pull state. No default is created here.
        super(pageFields);
        this.pullState = pullState;
        this.changedResources = changedResources;
        this.deletedResources = deletedResources;
    }

    /**
     * Returns all changed and deleted resources for this response.
     * @return - A {@code Resources} object consisting of all attributes to be provisioned
     * from this response.
     */
    public Resources getAllResources() {

        // A new Resources is built on every call, so adding to the result leaves the stored sets
        // unchanged.
        Resources allResources = new Resources();

        // Changed resources are added first, then deleted ones. If both sets are empty, the result
        // is an empty Resources.
        for (Resource r : changedResources) {
            allResources.add(r);
        }

        for (Resource r : deletedResources) {
            allResources.add(r);
        }

        return allResources;
    }

    /**
     * Returns only the changed resources for this response.
     * @return - A {@code Resources} object consisting of changed
     * attributes to be provisioned from this response.
     */
    public Resources getChangedResources() {
        // Returns the stored object itself, not a copy.
        return changedResources;
    }

    /**
     * Returns only the deleted resources for this response.
     * @return - A {@code Resources} object consisting of deleted
     * attributes to be provisioned from this response.
     */
    public Resources getDeletedResources() {
        return deletedResources;
    }

    /**
     * Returns the pullState for this response.
     * @return - A {@code PullState} object consisting of the pull state for associated request resource.
     */
    public PullState getPullState() {
        return pullState;
    }

    /**
     * Every constructor assigns all three fields, and none can be reassigned afterwards.
     */
    private final PullState pullState;
    private final Resources changedResources;
    private final Resources deletedResources;

    /**
     * Serialized instances depend on this value, so change it only together with the serialized
     * form.
     */
    private static final long serialVersionUID = -882267766696252396L;

    @JsonIgnore
    @Override
    public CapabilityType getCapabilityType() {
        return CapabilityType.GET_CHANGED;
    }
}

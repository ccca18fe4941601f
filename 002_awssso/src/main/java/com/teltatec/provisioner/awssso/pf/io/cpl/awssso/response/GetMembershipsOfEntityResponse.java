package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.PageFields;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.PullState;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Entity;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Memberships;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.User;

/**
 * A read-only response object for supporting the getMembershipsOfEntity() interface.
 */
public final class GetMembershipsOfEntityResponse extends PagedResponse {

    /**
     * This is the default constructor; the entity defaults to an empty user.
     */
    public GetMembershipsOfEntityResponse() {
        // The entity defaults to an empty User, so getEntity is non-null on a response built with
        // no arguments.
        super();
        memberships = new Memberships();
        entity = new User();
        pullState = new PullState();
    }

    /**
     * This is the constructor that accepts the Memberships for the user's Groups and a user.
     *
     * @param memberships The groups the user belongs to.
     */
    public GetMembershipsOfEntityResponse(final Memberships memberships, final Entity entity) {
        // The entity is stored as given. It may be any Entity subtype, not only User.
        super();
        this.memberships = memberships;
        this.entity = entity;
        pullState = new PullState();
    }

    /**
     * This is the constructor that accepts the Memberships for the user's Groups and a user.
     *
     * @param memberships The groups the user belongs to.
     * @param pageFields  Required when paging is enabled.
     */
    public GetMembershipsOfEntityResponse(final Memberships memberships, final Entity entity, final PageFields pageFields) {
        // Same as the two-argument form, but the paging details are handed to PagedResponse. The
        // order of field assignment has no effect.
        super(pageFields);
        this.entity = entity;
        this.memberships = memberships;
        pullState = new PullState();
    }

    /**
     * This is the constructor that accepts the Memberships for the user's Groups and a user.
     *
     * @param memberships The groups the user belongs to.
     * @param pullState   the opaque state needed to pull the next request. This represents
     *                    the current state for this request (but used for the next pull).
     *                    The field inside may be null when not in use.
     *                    The ID should not include any delta identifier used for fetching the next page.
     *                    The ID should not include any delta identifier used for fetching the next delta pull.
     *                    This is managed by PD.
     */

    public GetMembershipsOfEntityResponse(final Memberships memberships, final Entity entity, final PullState pullState) {
        // The caller's pull state replaces the empty default. It carries what the next pull needs.
        super();
        this.memberships = memberships;
        this.entity = entity;
        this.pullState = pullState;
    }

    /**
     * This is the constructor that accepts the Memberships for the user's Groups and a user.
     *
     * @param memberships The groups the user belongs to.
     * @param pageFields  Required when paging is enabled.
     * @param pullState   the opaque state needed to pull the next request. This represents
     *                    the current state for this request (but used for the next pull).
     *                    The field inside may be null when not in use.
     *                    The ID should not include any delta identifier used for fetching the next page.
     *                    The ID should not include any delta identifier used for fetching the next delta pull.
     *                    This is managed by PD.
     */
    public GetMembershipsOfEntityResponse(final Memberships memberships, final Entity entity, final PageFields pageFields, final PullState pullState) {
        // Takes paging details and pull state from the caller. No default is created here.
        super(pageFields);
        this.memberships = memberships;
        this.entity = entity;
        this.pullState = pullState;
    }

    /**
     * The memberships of the entity for this response.
     *
     * @return A Memberships.
     */
    public Memberships getMemberships() {
        return memberships;
    }

    /**
     * The entity whose memberships are returned.
     */
    public Entity getEntity() {
        // Returns the declared Entity type. Callers must check the concrete type before treating
        // it as a User.
        return entity;
    }

    /**
     * Returns the PullState for this response.
     *
     * @return - A {@code PullState} object consisting of the pull state for associated request resource.
     */
    public PullState getPullState() {
        return pullState;
    }

    /**
     * Every constructor assigns all three fields, and none can be reassigned afterwards.
     */
    private final Memberships memberships;
    private final Entity entity;
    private final PullState pullState;

    /**
     * Serialized instances depend on this value, so change it only together with the serialized
     * form.
     */
    private static final long serialVersionUID = -2781738511228302818L;

    @JsonIgnore
    @Override
    public CapabilityType getCapabilityType() {
        return CapabilityType.GET_MEMBERSHIPS_OF_ENTITY;
    }
}

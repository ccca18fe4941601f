package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ServiceException;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception.ServiceExceptions;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CapabilityType;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.ConnectionFields;

import java.io.Serializable;
import java.util.List;

/**
 * Service Response
 * NOTE: Inclusion of @JsonSubTypes & @JsonTypeInfo enables responses to be serialized/deserialized when using root class types
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type")
@JsonSubTypes({
                      // Each name is the "type" property value Jackson writes and reads. Renaming
                      // one stops JSON carrying the old name from being read. A subclass not
                      // listed here cannot be read through Response. Names need not match class
                      // names, as with GET_ALL_MEMBERS.
                      @JsonSubTypes.Type(value = GetUsersResponse.class, name = "GET_USERS"),
                      @JsonSubTypes.Type(value = GetGroupsResponse.class, name = "GET_GROUPS"),
                      @JsonSubTypes.Type(value = GetMembershipsResponse.class, name = "GET_MEMBERSHIPS"),

                      @JsonSubTypes.Type(value = CreateUsersResponse.class, name = "CREATE_USERS"),
                      @JsonSubTypes.Type(value = CreateGroupsResponse.class, name = "CREATE_GROUPS"),
                      @JsonSubTypes.Type(value = CreateMembershipsResponse.class, name = "CREATE_MEMBERSHIPS"),

                      @JsonSubTypes.Type(value = UpdateUsersResponse.class, name = "UPDATE_USERS"),
                      @JsonSubTypes.Type(value = UpdateGroupsResponse.class, name = "UPDATE_GROUPS"),
                      @JsonSubTypes.Type(value = UpdateMembershipsResponse.class, name = "UPDATE_MEMBERSHIPS"),

                      @JsonSubTypes.Type(value = DeleteUsersResponse.class, name = "DELETE_USERS"),
                      @JsonSubTypes.Type(value = DeleteGroupsResponse.class, name = "DELETE_GROUPS"),
                      @JsonSubTypes.Type(value = DeleteMembershipsResponse.class, name = "DELETE_MEMBERSHIPS"),

                      @JsonSubTypes.Type(value = GetAllUsersResponse.class, name = "GET_ALL_USERS"),
                      @JsonSubTypes.Type(value = GetAllGroupsResponse.class, name = "GET_ALL_GROUPS"),
                      @JsonSubTypes.Type(value = GetAllMembershipsResponse.class, name = "GET_ALL_MEMBERSHIPS"),

                      @JsonSubTypes.Type(value = GetInfoResponse.class, name = "GET_INFO"),
                      @JsonSubTypes.Type(value = GetConnectionProfilesResponse.class, name = "GET_CONNECTION_PROFILES"),
                      @JsonSubTypes.Type(value = GetAttributesResponse.class, name = "GET_ATTRIBUTES"),
                      @JsonSubTypes.Type(value = GetMembersOfGroupResponse.class, name = "GET_ALL_MEMBERS"),
                      @JsonSubTypes.Type(value = GetMembershipsOfEntityResponse.class, name = "GET_ALL_MEMBER_OFS"),

                      @JsonSubTypes.Type(value = GetChangedResponse.class, name = "GET_CHANGED"),
                      @JsonSubTypes.Type(value = GetChangedUsersResponse.class, name = "GET_CHANGED_USERS"),
                      @JsonSubTypes.Type(value = GetChangedGroupsResponse.class, name = "GET_CHANGED_GROUPS"),
                      @JsonSubTypes.Type(value = GetChangedMembershipsResponse.class, name = "GET_CHANGED_MEMBERSHIPS"),

                      @JsonSubTypes.Type(value = CheckConnectionResponse.class, name = "CHECK_CONNECTION")
              })
public abstract class Response implements Serializable {

    private static final long serialVersionUID = 8695367633116237704L;

    private final ServiceExceptions exceptions;

    private final ConnectionFields connectionFields;

    // Both collections are created here and the fields are final, so the add methods always write
    // into these same instances. The getters hand out the live objects, so changes made through
    // them show in the response.
    protected Response() {
        this.exceptions = new ServiceExceptions();
        this.connectionFields = new ConnectionFields();
    }

    /**
     * Capability Type of concrete Response class
     * @return Capability Type
     */
    public abstract CapabilityType getCapabilityType();

    /**
     * Get Connection Fields
     * @return Connection Fields
     */
    public ConnectionFields getConnectionFields() {
        return connectionFields;
    }

    /**
     * Adds Connection Fields
     * @param connectionFields Connection Fields to add
     */
    public void addConnectionFields(ConnectionFields connectionFields) {
        // Merges into the existing fields: keys present in both take the argument's value, and
        // other existing keys are kept.
        this.connectionFields.putAll(connectionFields);
    }

    /**
     * Add Connection Field
     * @param key   Connection Field key
     * @param value Connection Field value
     * @return The old value of the connection field if it existed
     */
    public String addConnectionField(String key, String value) {
        // Returns the previous value for the key, or null if it was not set.
        return this.connectionFields.put(key,value);
    }

    /**
     * Add Service Exception to List
     * @param serviceException Service Exception
     */
    public void addServiceException(ServiceException serviceException) {
        this.exceptions.add(serviceException);
    }

    /**
     * Add Service Exceptions to List
     * @param serviceExceptions Service Exceptions
     */
    public void addServiceExceptions(List<ServiceException> serviceExceptions) {
        // Appends after any existing exceptions. Order matters because isRetryable looks only at
        // the first entry.
        this.exceptions.addAll(serviceExceptions);
    }

    /**
     * Get Service Exception List
     * @return Service Exceptions
     */
    public ServiceExceptions getServiceExceptions() {
        return this.exceptions;
    }

    /**
     * Whether this ServiceException List has Exceptions
     * @return True if Service Exceptions exist, else false
     */
    public boolean hasServiceExceptions() {
        return this.exceptions != null && !this.exceptions.isEmpty();
    }

    /**
     * Whether the first Service Exception is retryable
     * @return True if Retryable
     */
    @JsonIgnore
    public boolean isRetryable() {
        // An empty list means no failure was recorded, so there is nothing to retry.
        if (exceptions.isEmpty()) {
            return false;
        }
        // Only the first exception decides. For example, a non-retryable first entry followed by a
        // retryable one gives false.
        return exceptions.get(0).isRetryable();
    }

}

package com.teltatec.provisioner.awssso.client;

/**
 * A ScimClientFactory creates implementations of ScimClient.
 */
public interface ScimClientFactory {

    /**
     * Creates the client instance.
     * @return A SCIM client instance
     */
    public ScimClient make();

}

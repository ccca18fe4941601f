/*
 * Supplies a new AwsSsoScimClient instance on every call to make.
 */
package com.teltatec.provisioner.awssso.client;

public class AwsSsoScimClientFactory implements ScimClientFactory {

    @Override
    public ScimClient make() {
        return new AwsSsoScimClient();
    }

}

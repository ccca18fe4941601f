/*
 * Holds one Apache request so it can pass through the generic HttpRequest interface and be
 * unwrapped again by ApacheHttpClient.execute.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.apache5;

import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.HttpRequest;
import com.teltatec.provisioner.awssso.shade.org.apache.hc.client5.http.classic.methods.HttpUriRequest;

/**
 * This will wrap the Apache HttpRequest instances.
 *
 */
public class ApacheHttpRequest implements HttpRequest<HttpUriRequest> {

    private HttpUriRequest httpRequest;

    public ApacheHttpRequest(HttpUriRequest httpRequest) {
        this.httpRequest = httpRequest;
    }

    @Override
    public HttpUriRequest getRequest() {
        // Returns the very instance given to the constructor.
        return httpRequest;
    }
}

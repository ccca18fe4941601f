/*
 * Supplies a new ApacheHttpClient on each make call, wrapping an Apache client from
 * HttpClients.createSystem, which takes settings such as proxy and TLS from JVM system properties.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.apache5;

import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.HttpClientFacadeFactory;
import com.teltatec.provisioner.awssso.shade.org.apache.hc.client5.http.classic.methods.HttpUriRequest;
import com.teltatec.provisioner.awssso.shade.org.apache.hc.client5.http.impl.classic.CloseableHttpResponse;
import com.teltatec.provisioner.awssso.shade.org.apache.hc.client5.http.impl.classic.HttpClients;

/**
 * A factory for making the Apache implementation of HttpClient.
 *
 */
public class ApacheHttpClientFactory implements HttpClientFacadeFactory<HttpUriRequest, CloseableHttpResponse> {


    @Override
    public ApacheHttpClient make() {
        // The new Apache client is owned by the returned wrapper, whose close shuts it down.
        return new ApacheHttpClient(HttpClients.createSystem());
    }
}

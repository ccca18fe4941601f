/*
 * Creates ApacheHttpService instances, either with new default builders and client factory or with
 * ones the caller passes in.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.apache5;

import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.HttpServiceFactory;

public class ApacheHttpServiceFactory implements HttpServiceFactory {

    public ApacheHttpServiceFactory() {
    }

    @Override
    public ApacheHttpService make() {
        // Each call returns a separate service with its own new collaborators.
        return new ApacheHttpService(new ApacheHttpRequestBuilder(), new ApacheHttpClientFactory(), new ApacheHttpResponseBuilder());
    }

    public ApacheHttpService make(ApacheHttpRequestBuilder reqBuilder, ApacheHttpClientFactory httpClientFactory, ApacheHttpResponseBuilder respBuilder) {
        return new ApacheHttpService(reqBuilder, httpClientFactory, respBuilder);
    }
}

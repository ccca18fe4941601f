/*
 * Runs one request end to end: converts the generic request to an Apache one, gets a fresh client
 * from the factory, executes it, and converts the reply back to a GenericHttpResponse. No client
 * is kept between calls; each one is opened and closed within execute.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.apache5;

import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.GenericHttpRequest;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.GenericHttpResponse;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.HttpLogEvent;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.HttpService;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.HttpServiceException;
import com.teltatec.provisioner.awssso.shade.com.teltatec.integrations.logger.IntegrationsLogger;

/**
 * An {@link HttpService} implementation backed by Apache's HTTP client
 * implementation.
 *
 */
public class ApacheHttpService implements HttpService {

    private static final IntegrationsLogger logger = new IntegrationsLogger(ApacheHttpService.class);

    private final ApacheHttpRequestBuilder httpRequestBuilder;
    private final ApacheHttpClientFactory httpClientFactory;
    private final ApacheHttpResponseBuilder httpResponseBuilder;

    public ApacheHttpService(ApacheHttpRequestBuilder httpRequestBuilder, ApacheHttpClientFactory httpClientFactory, ApacheHttpResponseBuilder httpResponseBuilder) {
        this.httpRequestBuilder = httpRequestBuilder;
        this.httpClientFactory = httpClientFactory;
        this.httpResponseBuilder = httpResponseBuilder;
    }


    @Override
    public GenericHttpResponse execute(GenericHttpRequest genericHttpRequest) throws HttpServiceException {
        // The request is built before any client is made, so a bad URL or unsupported method fails
        // without opening a connection.
        ApacheHttpRequest httpRequest = httpRequestBuilder.buildHttpRequest(genericHttpRequest);
        GenericHttpResponse genericHttpResponse = null;

        try (ApacheHttpClient httpClient = httpClientFactory.make()) {
            // Resources close in reverse order, response then client, and only after build has
            // read the body into memory.
            try (ApacheHttpResponse httpResponse = httpClient.execute(httpRequest)) {
                genericHttpResponse = httpResponseBuilder.build(httpResponse);
                return genericHttpResponse;
            }
        } finally {
            // Logging runs on success and failure alike; when any step threw, the response logged
            // is null.
            logger.log(HttpLogEvent.HTTP_REQUEST_LOG, genericHttpRequest);
            logger.log(HttpLogEvent.HTTP_RESPONSE_LOG, genericHttpResponse);
        }
    }
}

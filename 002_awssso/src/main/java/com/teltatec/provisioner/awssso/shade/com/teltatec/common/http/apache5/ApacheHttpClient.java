package com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.apache5;

import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.HttpClientFacade;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.HttpLogEvent;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.HttpRequest;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.HttpServiceException;
import com.teltatec.provisioner.awssso.shade.com.teltatec.integrations.logger.IntegrationsLogger;
import com.teltatec.provisioner.awssso.shade.org.apache.hc.client5.http.classic.methods.HttpUriRequest;
import com.teltatec.provisioner.awssso.shade.org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import com.teltatec.provisioner.awssso.shade.org.apache.hc.client5.http.impl.classic.CloseableHttpResponse;

import java.io.IOException;

/**
 * An {@link HttpClientFacade} implementation based on the {@link CloseableHttpClient} Apache implementation.
 *
 */
public class ApacheHttpClient implements HttpClientFacade<HttpUriRequest, CloseableHttpResponse>, AutoCloseable {


    private static final IntegrationsLogger logger = new IntegrationsLogger(ApacheHttpClient.class);

    /**
     * The actual Apache implementation of the HTTP client
     */
    private final CloseableHttpClient httpClient;

    /**
     * Takes ownership of the given client: close() on this wrapper closes it, so it must not be
     * shared with code that keeps using it.
     */
    public ApacheHttpClient(CloseableHttpClient httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * Execute a request to the remote host and return the returned response. Note:
     *
     * <p>
     * <strong>This method will never return <code>null</code></strong>. The
     * calling code is responsible for closing the response
     * entity, any streams provided by the response entity, and the response
     * itself to prevent connection and memory leaks.
     * </p>
     *
     * @param request what will be executed by the {@link HttpClientFacade}
     * @return An {@link ApacheHttpResponse} that wraps the Apache response
     *
     * @throws HttpServiceException if any exception occurs executing the
     * request.
     */
    @Override
    public ApacheHttpResponse execute(HttpRequest<HttpUriRequest> request) throws HttpServiceException {
        logger.log(HttpLogEvent.HTTP_EXECUTION);
        HttpUriRequest uriRequest = request.getRequest();
        CloseableHttpResponse apacheHttpResponse = null;
        try {
            // Only IOException is translated into HttpServiceException; runtime exceptions from
            // the client pass through unchanged.
            apacheHttpResponse = httpClient.execute(uriRequest);
        } catch (IOException e) {
            throw new HttpServiceException("An exception occurred executing the HTTP Request: \"" + e.getMessage()
                    + "\"", e);
        }

        // The response is handed back open; the caller must close the returned ApacheHttpResponse
        // to release the connection.
        return new ApacheHttpResponse(apacheHttpResponse);
    }

    @Override
    public void close() {
        // A failure while closing is logged and swallowed, so closing in try-with-resources never
        // replaces the request's own result or exception.
        try {
            httpClient.close();
        } catch (IOException e) {
            logger.log(HttpLogEvent.HTTP_CLIENT_CLOSE_ERROR, e);
        }
    }
}

/*
 * Wraps one Apache response so it can pass through the generic HttpResponse interface and be
 * closed by try-with-resources.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.apache5;

import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.HttpLogEvent;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.HttpResponse;
import com.teltatec.provisioner.awssso.shade.com.teltatec.integrations.logger.IntegrationsLogger;
import com.teltatec.provisioner.awssso.shade.org.apache.hc.client5.http.impl.classic.CloseableHttpResponse;

import java.io.IOException;

/**
 * Wrapper for Apache CloseableHttpResponse
 */
public class ApacheHttpResponse implements HttpResponse<CloseableHttpResponse>, AutoCloseable {

    private static final IntegrationsLogger logger = new IntegrationsLogger(ApacheHttpResponse.class);
    private CloseableHttpResponse response;


    public ApacheHttpResponse(CloseableHttpResponse response){
        this.response = response;
    }

    @Override
    public CloseableHttpResponse getResponse() {
        return response;
    }


    /**
     * Closing releases the connection held by the Apache response; an IOException is only logged,
     * not rethrown, so a try-with-resources block keeps its own result or exception.
     */
    @Override public void close() {
        try {
            this.response.close();
        } catch (IOException e) {
            logger.log(HttpLogEvent.HTTP_RESOURCE_CLOSE_ERROR);
        }
    }
}

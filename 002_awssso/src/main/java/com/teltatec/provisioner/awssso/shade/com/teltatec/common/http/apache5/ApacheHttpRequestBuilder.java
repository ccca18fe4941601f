/*
 * Translates a GenericHttpRequest into an Apache HttpUriRequest in four steps: the URL with its
 * query parameters added, the request class chosen by method, the headers, and an optional text
 * body. A malformed URI, an unsupported method or an unknown body charset is rethrown as
 * HttpServiceException. The result is wrapped in an ApacheHttpRequest for
 * ApacheHttpClient.execute.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.apache5;

import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.GenericHttpBody;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.GenericHttpHeaders;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.GenericHttpMethod;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.GenericHttpQueryParams;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.GenericHttpRequest;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.HttpLogEvent;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.HttpRequestBuilder;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.HttpServiceException;
import com.teltatec.provisioner.awssso.shade.com.teltatec.integrations.logger.IntegrationsLogger;
import com.teltatec.provisioner.awssso.shade.org.apache.hc.client5.http.classic.methods.HttpDelete;
import com.teltatec.provisioner.awssso.shade.org.apache.hc.client5.http.classic.methods.HttpGet;
import com.teltatec.provisioner.awssso.shade.org.apache.hc.client5.http.classic.methods.HttpPatch;
import com.teltatec.provisioner.awssso.shade.org.apache.hc.client5.http.classic.methods.HttpPost;
import com.teltatec.provisioner.awssso.shade.org.apache.hc.client5.http.classic.methods.HttpPut;
import com.teltatec.provisioner.awssso.shade.org.apache.hc.client5.http.classic.methods.HttpUriRequest;
import com.teltatec.provisioner.awssso.shade.org.apache.hc.client5.http.classic.methods.HttpUriRequestBase;
import com.teltatec.provisioner.awssso.shade.org.apache.hc.client5.http.entity.EntityBuilder;
import com.teltatec.provisioner.awssso.shade.org.apache.hc.core5.http.ContentType;
import com.teltatec.provisioner.awssso.shade.org.apache.hc.core5.http.HttpEntity;
import com.teltatec.provisioner.awssso.shade.org.apache.hc.core5.net.URIBuilder;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.UnsupportedCharsetException;

public class ApacheHttpRequestBuilder implements HttpRequestBuilder<HttpUriRequest> {

    private static final IntegrationsLogger logger = new IntegrationsLogger(ApacheHttpRequestBuilder.class);


    @Override public ApacheHttpRequest buildHttpRequest(GenericHttpRequest httpRequest) throws HttpServiceException {
        logger.log(HttpLogEvent.HTTP_BUILDING_REQ);
        //------------------------------------------------------
        // Request URL
        //------------------------------------------------------
        URI uri = null;
        try {
            URIBuilder uriBuilder = new URIBuilder(httpRequest.getUrl());
            GenericHttpQueryParams params = httpRequest.getParameters();
            // Each value of a multi-valued key becomes its own name=value pair, repeating the key
            // rather than joining the values.
            params.forEach(key -> {
                params.get(key).forEach(value -> {
                    uriBuilder.addParameter(key, value);
                });
            });
            uri = uriBuilder.build();
        } catch (URISyntaxException e) {
            // A malformed URL string surfaces here, before any request object exists.
            throw new HttpServiceException("Exception building URI: " + e.getMessage(), e);
        }

        //------------------------------------------------------
        // HTTP Method
        //------------------------------------------------------
        HttpUriRequest httpUriRequest = null;
        GenericHttpMethod method = httpRequest.getMethod();
        switch (method){
            case GET:
                httpUriRequest = new HttpGet(uri);
                break;
            case POST:
                httpUriRequest = new HttpPost(uri);
                break;
            case PATCH:
                httpUriRequest = new HttpPatch(uri);
                break;
            case DELETE:
                httpUriRequest = new HttpDelete(uri);
                break;
            case PUT:
                httpUriRequest = new HttpPut(uri);
                break;
            // Any method value outside these five stops the build before headers or body are
            // touched.
            default:
                throw new HttpServiceException(String.format("Method \"%s\" not supported", method.toString()));
        }

        //------------------------------------------------------
        // HTTP Headers
        //------------------------------------------------------
        GenericHttpHeaders headers = httpRequest.getHeaders() != null ? httpRequest.getHeaders() : new GenericHttpHeaders();
        // A null header set was replaced by an empty one above, so in that case this loop adds
        // nothing.
        for (String headerKey : headers){
                httpUriRequest.addHeader(headerKey,headers.get(headerKey));
        }

        //------------------------------------------------------
        // HTTP Body
        //------------------------------------------------------
        GenericHttpBody body = httpRequest.getBody();
        // A body counts as empty only when it is absent or its content is null; an empty string is
        // still sent as a body.
        boolean isPayloadEmpty = body == null || body.getContent() == null;
        // The entity is attached whenever content is present, whatever the method, so a GET or
        // DELETE with content also carries a body.
        if(httpUriRequest instanceof HttpUriRequestBase && ! isPayloadEmpty){
            HttpEntity entity = null;
            try {
                // ContentType.create throws UnsupportedCharsetException for a charset name the JVM
                // does not know, which is rethrown below; EntityBuilder then encodes the text with
                // this content type's charset.
                ContentType contentType = ContentType.create(body.getMimeType(), body.getCharset());
                entity = EntityBuilder.create()
                        .setContentType(contentType)
                        .setText(body.getContent())
                        .build();
            } catch (UnsupportedCharsetException e) {
                throw new HttpServiceException("Exception Building HTTP Body:" + e.getMessage(), e);
            }
            httpUriRequest.setEntity(entity);
        }

        return new ApacheHttpRequest(httpUriRequest);
    }
}

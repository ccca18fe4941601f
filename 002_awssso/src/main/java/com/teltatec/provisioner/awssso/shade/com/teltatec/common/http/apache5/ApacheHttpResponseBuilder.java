/*
 * Copies an Apache response into a GenericHttpResponse of status code, headers and body text, so
 * callers need nothing from Apache once it returns. The body is read fully into a String here,
 * which lets ApacheHttpService close the response and client right after build.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.apache5;

import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.GenericHttpBody;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.GenericHttpHeaders;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.GenericHttpResponse;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.HttpResponse;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.HttpResponseBuilder;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.http.HttpServiceException;
import com.teltatec.provisioner.awssso.shade.org.apache.hc.client5.http.impl.classic.CloseableHttpResponse;
import com.teltatec.provisioner.awssso.shade.org.apache.hc.core5.http.ContentType;
import com.teltatec.provisioner.awssso.shade.org.apache.hc.core5.http.Header;
import com.teltatec.provisioner.awssso.shade.org.apache.hc.core5.http.HttpEntity;
import com.teltatec.provisioner.awssso.shade.org.apache.hc.core5.http.ParseException;
import com.teltatec.provisioner.awssso.shade.org.apache.hc.core5.http.io.entity.EntityUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ApacheHttpResponseBuilder implements HttpResponseBuilder<CloseableHttpResponse> {

    @Override
    public GenericHttpResponse build(HttpResponse<CloseableHttpResponse> httpResponse) throws HttpServiceException {
        CloseableHttpResponse apacheHttpResponse = httpResponse.getResponse();
        // The status code is passed on as is; no status, such as 404 or 500, is turned into an
        // exception here.
        Integer httpStatusCode = apacheHttpResponse.getCode();
        GenericHttpHeaders headers = buildResponseHeaders(apacheHttpResponse);
        GenericHttpBody responseBody = buildResponseBody(apacheHttpResponse);
        return new GenericHttpResponse(headers, responseBody, httpStatusCode);
    }

    private GenericHttpBody buildResponseBody(CloseableHttpResponse httpResponse) throws HttpServiceException {
        HttpEntity entity = httpResponse.getEntity();
        if(entity == null){
            // With no entity the body is null rather than an empty GenericHttpBody, so callers
            // must check for null.
            return null;
        }

        String responseBody = null;
        ContentType contentType = null;
        try {
            // toString reads the entity stream to its end and decodes it; the content type is then
            // parsed from the entity's header string.
            responseBody = EntityUtils.toString(entity);
            contentType = ContentType.parseLenient(entity.getContentType());
        } catch (IOException | ParseException | IllegalArgumentException e) {
            throw new HttpServiceException("An exception occured reading the HTTP payload on the response.", e);
        }

        // Either part may be absent: "application/json" gives mime type application/json and a
        // null charset, and no Content-Type header gives both null.
        String mimeType = contentType != null && contentType.getMimeType() != null ?
                contentType.getMimeType() : null;
        String charset = contentType != null && contentType.getCharset() != null ?
                contentType.getCharset().toString() : null;
        return new GenericHttpBody(responseBody, mimeType, charset);
    }

    private GenericHttpHeaders buildResponseHeaders(com.teltatec.provisioner.awssso.shade.org.apache.hc.core5.http.HttpResponse apacheHttpResponse) {
        Header[] headers = apacheHttpResponse.getHeaders();
        Map<String,String> headerMap = new HashMap<>();
        for (Header header : headers) {
            // Each name maps to one value in this HashMap, so a repeated header such as two
            // Set-Cookie lines keeps only the last value.
            headerMap.put(header.getName(),header.getValue());
        }
        return new GenericHttpHeaders(headerMap);
    }



}

/*
 * Describes an HTTP body as string content with its MIME type and charset.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.http;

public interface HttpBody {

	String getContent();

	String getMimeType();

	String getCharset();

}

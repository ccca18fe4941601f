package com.teltatec.provisioner.awssso.shade.com.teltatec.common.http;

/**
 * Client-neutral HTTP body. A null content means "no entity": request builders attach nothing,
 * whatever the method.
 */
public class GenericHttpBody implements HttpBody {

	private final String content;
	private final String mimeType;
	private final String charset;

	/**
	 * Mime type and charset are kept as given, e.g. "application/scim+json" and "UTF-8"; either may
	 * be null on a response that had no Content-Type header.
	 */
	public GenericHttpBody(String content, String mimeType, String charset) {
		this.content = content;
		this.mimeType = mimeType;
		this.charset = charset;
	}

	@Override
	public String getContent() {
		return content;
	}

	@Override
	public String getMimeType() {
		return mimeType;
	}

	@Override
	public String getCharset() {
		return charset;
	}

	@Override
	public String toString() {
		return "GenericHttpBody [mimeType=" + mimeType + ", charset=" + charset + ", content=" + content + "]";
	}

}

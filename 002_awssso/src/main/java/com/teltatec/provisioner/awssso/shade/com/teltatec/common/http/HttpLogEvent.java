/*
 * Catalogs the HTTP layer's log events, each with a level, a short code and a message. getCode
 * prefixes the stored code with the product code, so HTTP_EXECUTION reports "HTTP002". The request
 * and response log messages each hold one %s placeholder for the logged content.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.http;

import com.teltatec.provisioner.awssso.shade.com.teltatec.integrations.logger.LogEvent;
import com.teltatec.provisioner.awssso.shade.com.teltatec.integrations.logger.LogLevel;

public enum HttpLogEvent implements LogEvent {
	HTTP_BUILDING_REQ(LogLevel.DEBUG, "001", "Building HTTP request"),
	HTTP_EXECUTION(LogLevel.DEBUG, "002", "Executing HTTP request"),
	HTTP_CLIENT_CLOSE_ERROR(LogLevel.WARN, "003", "Unable to close the HTTP client properly"),
	HTTP_RESOURCE_CLOSE_ERROR(LogLevel.WARN, "004", "Unable to close an HTTP resource properly"),
	HTTP_REQUEST_LOG(LogLevel.DEBUG, "005", "Request: %s"),
	HTTP_RESPONSE_LOG(LogLevel.DEBUG, "006", "Response: %s");

	private static final String PRODUCT_CODE = "HTTP";

	private final LogLevel level;
	private final String code;
	private final String message;

	HttpLogEvent(LogLevel level, String code, String message) {
		this.level = level;
		this.code = code;
		this.message = message;
	}

	@Override
	public LogLevel getLevel() {
		return level;
	}

	@Override
	public String getCode() {
		// The concatenation runs on every call, and the stored code stays unprefixed.
		return PRODUCT_CODE + code;
	}

	@Override
	public String getMessage() {
		return message;
	}

}

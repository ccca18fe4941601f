package com.teltatec.provisioner.awssso.shade.com.teltatec.integrations.logger;

/**
 * Severity of a {@link LogEvent}, from the most verbose to the most severe.
 */
public enum LogLevel {
	TRACE, DEBUG, INFO, WARN, ERROR
}

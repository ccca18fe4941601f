package com.teltatec.provisioner.awssso.shade.com.teltatec.integrations.logger;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logs {@link LogEvent}s as "[code] message" at the event's level, through the java.util.logging
 * logger named after the class given to the constructor. The levels map as TRACE to FINER, DEBUG to
 * FINE, INFO to INFO, WARN to WARNING and ERROR to SEVERE.
 */
public class IntegrationsLogger {

	private final Logger logger;

	public IntegrationsLogger(Class<?> clazz) {
		this.logger = Logger.getLogger(clazz.getName());
	}

	public void log(LogEvent event) {
		logger.log(toLevel(event.getLevel()), format(event, event.getMessage()));
	}

	/**
	 * Logs the event with the throwable's stack trace.
	 */
	public void log(LogEvent event, Throwable t) {
		logger.log(toLevel(event.getLevel()), format(event, event.getMessage()), t);
	}

	/**
	 * Fills the event's message template with the arguments using String.format, e.g. "Request: %s"
	 * with a request. Nothing is formatted when the level is not enabled.
	 */
	public void log(LogEvent event, Object... args) {
		Level level = toLevel(event.getLevel());
		if (logger.isLoggable(level)) {
			logger.log(level, format(event, String.format(event.getMessage(), args)));
		}
	}

	private static String format(LogEvent event, String message) {
		return "[" + event.getCode() + "] " + message;
	}

	private static Level toLevel(LogLevel level) {
		switch (level) {
			case TRACE:
				return Level.FINER;
			case DEBUG:
				return Level.FINE;
			case WARN:
				return Level.WARNING;
			case ERROR:
				return Level.SEVERE;
			default:
				return Level.INFO;
		}
	}
}

package com.teltatec.provisioner.awssso.shade.com.teltatec.integrations.logger;

import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logs {@link LogEvent}s as "[code] message" at the event's level, through java.util.logging. The
 * levels map as TRACE to FINER, DEBUG to FINE, INFO to INFO, WARN to WARNING and ERROR to SEVERE.
 * The entry names the class given to the constructor and the calling method as its source.
 */
public class IntegrationsLogger {

	private final Logger logger;
	private final String sourceClass;

	/**
	 * The java.util.logging logger is the one named after the class.
	 */
	public IntegrationsLogger(Class<?> clazz) {
		this.sourceClass = clazz.getName();
		this.logger = Logger.getLogger(sourceClass);
	}

	public void log(LogEvent event) {
		Level level = toLevel(event.getLevel());
		if (logger.isLoggable(level)) {
			logger.logp(level, sourceClass, callerMethod(), format(event, event.getMessage()));
		}
	}

	/**
	 * Logs the event with the throwable's stack trace.
	 */
	public void log(LogEvent event, Throwable t) {
		Level level = toLevel(event.getLevel());
		if (logger.isLoggable(level)) {
			logger.logp(level, sourceClass, callerMethod(), format(event, event.getMessage()), t);
		}
	}

	/**
	 * Fills the event's message template with the arguments using String.format, e.g. "Request: %s"
	 * with a request. Nothing is formatted, and no argument's toString is called, when the level is
	 * not enabled. A template that does not fit the arguments is logged as is, followed by them.
	 */
	public void log(LogEvent event, Object... args) {
		Level level = toLevel(event.getLevel());
		if (!logger.isLoggable(level)) {
			return;
		}
		String message = event.getMessage();
		if (args != null && args.length > 0 && message != null) {
			try {
				message = String.format(message, args);
			} catch (IllegalFormatException e) {
				message = message + " " + Arrays.toString(args);
			}
		}
		logger.logp(level, sourceClass, callerMethod(), format(event, message));
	}

	private static String format(LogEvent event, String message) {
		return "[" + event.getCode() + "] " + message;
	}

	/**
	 * A null level is logged as INFO.
	 */
	private static Level toLevel(LogLevel level) {
		if (level == null) {
			return Level.INFO;
		}
		switch (level) {
			case TRACE:
				return Level.FINER;
			case DEBUG:
				return Level.FINE;
			case WARN:
				return Level.WARNING;
			case ERROR:
				return Level.SEVERE;
			case INFO:
			default:
				return Level.INFO;
		}
	}

	/**
	 * Name of the first method on the stack outside this class, i.e. the one that called log.
	 */
	private static String callerMethod() {
		return StackWalker.getInstance().walk(frames -> frames
				.filter(f -> !f.getClassName().equals(IntegrationsLogger.class.getName()))
				.findFirst()
				.map(StackWalker.StackFrame::getMethodName)
				.orElse(null));
	}

}

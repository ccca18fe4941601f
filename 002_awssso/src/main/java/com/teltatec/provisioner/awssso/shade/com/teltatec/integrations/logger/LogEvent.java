package com.teltatec.provisioner.awssso.shade.com.teltatec.integrations.logger;

/**
 * A predefined log entry, usually an enum constant: the level it is logged at, a code that
 * identifies it, and its message. The message may be a String.format template whose arguments are
 * given to {@link IntegrationsLogger#log(LogEvent, Object...)}.
 */
public interface LogEvent {

	LogLevel getLevel();

	String getCode();

	String getMessage();

}

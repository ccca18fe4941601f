package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.exception;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Arrays;

/**
 * Top-level Exception for Provisioner.
 */
public class ProvisionerException extends Exception {

	/**
	 * Jackson builds instances through this constructor. The message is kept as a format pattern
	 * with args as its parameters, and formatting happens only when getMessage is called.
	 */
	@JsonCreator
	protected ProvisionerException(@JsonProperty("message") String msg, @JsonProperty("args") String... args) {
		message = msg;
		this.args = args;
	}
	private static final long serialVersionUID = 5055457399126195993L;
	/**
	 * Sits between the fixed class message and the provisioner's own text, so the two parts can be
	 * told apart in the final message.
	 */
	protected static final String SEPARATOR = "[prov_exception_msg]";
	private final String message;
	private final String[] args;
	/**
	 * Both retry fields default to zero, so an exception is not retryable until
	 * setRemainingAttempts is given a positive count.
	 */
	private int remainingAttempts;
	private long suggestedMillisBeforeRetry;

	/**
	 * Builds a message with the exception class message and the (optional) message from Provisioner.
	 *
	 * @param classExceptionMsg predefined class exception message
	 * @param msgFromProvisioner message from Provisioner
	 * @return the combined error message
	 */
	protected static String buildErrorMsg(String classExceptionMsg, String msgFromProvisioner) {
		StringBuilder builder = new StringBuilder();
		builder.append(classExceptionMsg);
		// Null or empty provisioner text yields the class message alone, with no separator.
		// Example: ("The resource is malformed.", "bad id") gives "The resource is malformed.
		// [prov_exception_msg] bad id".
		if (msgFromProvisioner != null && !msgFromProvisioner.isEmpty()) {
			builder.append(" ");
			builder.append(SEPARATOR);
			builder.append(" ");
			builder.append(msgFromProvisioner);
			return builder.toString();
		} else {
			return builder.toString();
		}
	}

	@Override
	public String getMessage() {
		return getFormattedMessage();
	}

	/**
	 * Substitutes the parameters of the message with String.format.
	 *
	 * @return the formatted message
	 */
	@JsonIgnore
	public String getFormattedMessage() {
		// Without a pattern there is nothing to format, so the raw arguments are shown instead.
		if(message == null) {
			return "The exception contains no message but the arguments were " + Arrays.toString(args);
		}
		// Args are substituted as values, so a '%' inside an argument is not read as a format
		// specifier.
		return String.format(message, (Object[]) args);
	}

	/**
	 * Tells whether the operation that caused this exception can be retried, i.e. whether
	 * attempts remain for it.
	 * 
	 * @return whether this operation can be retried
	 */
	@JsonIgnore
	public boolean isRetryable() {
		// Negative counts are also treated as not retryable.
		return remainingAttempts > 0;
	}

	/**
	 * Returns the parameters that will be used with String.format when the message is formatted.
	 *
	 * @return the arguments
	 */
	public Object[] getArgs() {
		// This is the same array used for formatting, not a copy.
		return args;
	}

	/**
	 * Returns the number of remaining attempts that can be made for this operation, in case it is
	 * retryable.
	 * 
	 * A return value of zero implies that this operation should not be attempted any more, i.e. it
	 * is not retryable.
	 * 
	 * @return the number of remaining attempts for this operation
	 */
	public int getRemainingAttempts() {
		return remainingAttempts;
	}

	/**
	 * Sets the number of remaining attempts for this operation.
	 * 
	 * This should be positive if and only if this operation is retryable and will be attempted again.
	 * 
	 * @param remainingAttempts the number of remaining attempts
	 */
	public void setRemainingAttempts(int remainingAttempts) {
		this.remainingAttempts = remainingAttempts;
	}

	/**
	 * Returns the number of milliseconds that should be waited before this operation can be
	 * retried, in case it is retryable.
	 * 
	 * @return the number of milliseconds that should be waited before retrying this operation
	 */
	public long getSuggestedMillisBeforeRetry() {
		return suggestedMillisBeforeRetry;
	}

	/**
	 * Sets the number of milliseconds that should be waited before retrying this operation, in
	 * case it is retryable.
	 * 
	 * @param suggestedMillisBeforeRetry the number of milliseconds that should be waited before
	 *                                   retrying this operation
	 */
	public void setSuggestedMillisBeforeRetry(long suggestedMillisBeforeRetry) {
		this.suggestedMillisBeforeRetry = suggestedMillisBeforeRetry;
	}

}

package ixsaro.console;

/**
 * An exception that is thrown when the execution of a {@link Command} fails.
 * 
 * @see Command#execute(Context, Context)
 */
@SuppressWarnings("serial")
public class CommandExecutionException extends Exception {

	/**
	 * Constructor with custom detail message.
	 * 
	 * @param message
	 *            the detail message.
	 */
	public CommandExecutionException(String message) {
		super(message);
	}

	/**
	 * Constructor with custom detail message and cause.
	 * 
	 * @param message
	 *            the detail message.
	 * @param cause
	 *            the cause.
	 */
	public CommandExecutionException(String message, Throwable cause) {
		super(message, cause);
	}
}

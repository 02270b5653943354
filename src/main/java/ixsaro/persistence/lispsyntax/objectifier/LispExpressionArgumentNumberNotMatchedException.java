package ixsaro.persistence.lispsyntax.objectifier;

import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * The exception that will be thrown if the number of the arguments do not match what is expected.
 */
public class LispExpressionArgumentNumberNotMatchedException extends UnparseableDeclarationException {

	/**
	 * Construct an exception that indicates that the number of arguments does not match what is expected.
	 */
	public LispExpressionArgumentNumberNotMatchedException() {
		// Extends UnparseableDeclarationException, so code that catches that type also catches
		// this one.
		super();
	}

	/**
	 * Construct an exception that indicates that the number of arguments does not match what is expected.
	 * @param message
	 *            The message that indicates the reason of the error.
	 * @param cause
	 *            The cause of this error.
	 */
	public LispExpressionArgumentNumberNotMatchedException(final String message, final Throwable cause) {
		// Keeping the cause chains the underlying failure into the stack trace.
		super(message, cause);
	}

	/**
	 * Construct an exception that indicates that the number of arguments does not match what is expected.
	 * @param message
	 *            The message that indicates the reason of the error.
	 */
	public LispExpressionArgumentNumberNotMatchedException(final String message) {
		super(message);
	}

	/**
	 * Construct an exception that indicates that the number of arguments does not match what is expected.
	 * @param cause
	 *            The cause of this error.
	 */
	public LispExpressionArgumentNumberNotMatchedException(final Throwable cause) {
		super(cause);
	}

}

package ixsaro.persistence.lispsyntax.objectifier;

import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * The exception that will be thrown if the types of one of the arguments do not match those that are expected.
 */
public class LispExpressionTypesNotMatchedException extends UnparseableDeclarationException {

	/**
	 * Construct an exception that indicates that the types of the arguments do not match the expected ones.
	 */
	public LispExpressionTypesNotMatchedException() {
		// Thrown by the type-checking objectifiers; LispBasedParser rewraps it as the base type
		// with this as the cause.
		super();
	}

	/**
	 * Construct an exception that indicates that the types of the arguments do not match the expected ones.
	 * @param message
	 *            The message that indicates the reason of the failure.
	 * @param cause
	 *            The cause of this error.
	 */
	public LispExpressionTypesNotMatchedException(final String message, final Throwable cause) {
		// Keeping the cause chains the underlying failure into the stack trace.
		super(message, cause);
	}

	/**
	 * Construct an exception that indicates that the types of the arguments do not match the expected ones.
	 * @param message
	 *            The message that indicates the reason of the failure.
	 */
	public LispExpressionTypesNotMatchedException(final String message) {
		super(message);
	}

	/**
	 * Construct an exception that indicates that the types of the arguments do not match the expected ones.
	 * @param cause
	 *            The cause of this error.
	 */
	public LispExpressionTypesNotMatchedException(final Throwable cause) {
		super(cause);
	}

}

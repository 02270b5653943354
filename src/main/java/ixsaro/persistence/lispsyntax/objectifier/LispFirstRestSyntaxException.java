package ixsaro.persistence.lispsyntax.objectifier;

import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * Indicates that there was an error in the Lisp First - Rest (in Lisp format) syntax.
 */
public class LispFirstRestSyntaxException extends UnparseableDeclarationException {

	/**
	 * Construct an exception that indicates a Lisp First - Rest (in Lisp format) syntax error.
	 */
	public LispFirstRestSyntaxException() {
		// Raised by LispBasedParser for an empty list or a head that is not a leaf; it is a
		// subtype of UnparseableDeclarationException.
		super();
	}

	/**
	 * Construct an exception that indicates a Lisp First - Rest (in Lisp format) syntax error.
	 * @param message
	 *            The message that indicates the reason of the failure.
	 * @param cause
	 *            The cause of this error.
	 */
	public LispFirstRestSyntaxException(final String message, final Throwable cause) {
		super(message, cause);
	}

	/**
	 * Construct an exception that indicates a Lisp First - Rest (in Lisp format) syntax error.
	 * @param message
	 *            The message that indicates the reason of the failure.
	 */
	public LispFirstRestSyntaxException(final String message) {
		super(message);
	}

	/**
	 * Construct an exception that indicates a Lisp First - Rest (in Lisp format) syntax error.
	 * @param cause
	 *            The cause of this error.
	 */
	public LispFirstRestSyntaxException(final Throwable cause) {
		super(cause);
	}

}

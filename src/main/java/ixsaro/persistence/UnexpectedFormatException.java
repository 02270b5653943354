package ixsaro.persistence;

/**
 * An {@link UnexpectedFormatException} is thrown when a text or an object does
 * not have the format that a parser, a persister or a filter expects.
 * 
 * @see ixsaro.persistence.parsers.UnparseableDeclarationException
 * @see ixsaro.persistence.persisters.UnpersistableObjectException
 */
@SuppressWarnings("serial")
public class UnexpectedFormatException extends Exception {

	public UnexpectedFormatException() {
	}

	public UnexpectedFormatException(String message, Throwable cause) {
		super(message, cause);
	}

	public UnexpectedFormatException(String message) {
		super(message);
	}

	public UnexpectedFormatException(Throwable cause) {
		super(cause);
	}
}

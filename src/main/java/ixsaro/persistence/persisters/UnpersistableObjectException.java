package ixsaro.persistence.persisters;

import ixsaro.persistence.UnexpectedFormatException;

/**
 * An {@link UnpersistableObjectException} is thrown when an object cannot be
 * persisted by a persister.
 * 
 * 
 */
public class UnpersistableObjectException extends UnexpectedFormatException {

	/**
	 * Extends UnexpectedFormatException, so handlers catching that type also catch this one.
	 */
	public UnpersistableObjectException() {
	}

	public UnpersistableObjectException(String message, Throwable cause) {
		super(message, cause);
	}

	public UnpersistableObjectException(String message) {
		super(message);
	}

	public UnpersistableObjectException(Throwable cause) {
		super(cause);
	}
}

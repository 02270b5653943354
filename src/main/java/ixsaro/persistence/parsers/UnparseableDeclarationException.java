package ixsaro.persistence.parsers;

import ixsaro.persistence.UnexpectedFormatException;

/**
 * An {@link UnparseableDeclarationException} is thrown to signal that
 * declaration that should have been parseable by a parser cannot parsed by
 * that parser.
 * 
 *
 */
public class UnparseableDeclarationException extends UnexpectedFormatException {

	/**
	 * Extends UnexpectedFormatException, so handlers catching that type also catch this one. Each
	 * constructor only forwards to the superclass.
	 */
	public UnparseableDeclarationException() {
	}

	public UnparseableDeclarationException(String message, Throwable cause) {
		super(message, cause);
	}

	public UnparseableDeclarationException(Throwable cause) {
		super(cause);
	}

	public UnparseableDeclarationException(String message) {
		super(message);
	}
	
	

}

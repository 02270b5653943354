package ixsaro.persistence.lispsyntax.objectifier;

import java.util.List;

import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * This takes objects and converts them into other objects given a series of parameters.
 * 
 * @param <T>
 *            Type of the object that will be objectified by this object.
 */
public interface LispObjectifier<T> {

	/**
	 * Objectify an expression given a list of parameters that are not necessarily typed properly.
	 * @param parameters
	 *            The parameters with which parse the resulting object
	 * @return The object constructed taking into account the parameters.
	 * @throws UnparseableDeclarationException
	 *             If there was a problem during the objectifying.
	 */
	public T objectifyExpression(final List<?> parameters) throws UnparseableDeclarationException;
}

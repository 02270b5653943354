/*
 * Turns the parsed parameters of a Lisp list expression into a java List in the same order, and no
 * parameters give an empty list. It implements LispObjectifier directly rather than extending
 * AbstractLispObjectifier, so it expects no fixed number or types of parameters.
 */
package ixsaro.persistence.lispsyntax.objectifier.util;

import java.util.List;
import java.util.Vector;

import ixsaro.persistence.lispsyntax.objectifier.LispExpressionTypesNotMatchedException;
import ixsaro.persistence.lispsyntax.objectifier.LispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * Parses a list returning a java <code>List</code> with the given types.
 * 
 * @param <T>
 *            The types inside the list.
 */
public class ListLispObjectifier<T> implements LispObjectifier<List<T>> {

	@Override
	public List<T> objectifyExpression(final List<?> parameters) throws UnparseableDeclarationException {
		// Sized to the parameter count because each parameter, null included, becomes exactly one
		// element.
		final List<T> result = new Vector<T>(parameters.size());

		for (final Object o : parameters) {
			try {
				@SuppressWarnings("unchecked")
				final T t = (T) o;
				result.add(t);
			} catch (final ClassCastException e) {
				throw new LispExpressionTypesNotMatchedException(
						"One of the elements in the list is not of the proper type: " + o, e);
			}
		}
		return result;
	}

}

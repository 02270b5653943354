/*
 * Builds a Set from Lisp expression parameters by objectifying them as a list and copying that
 * list into a HashSet.
 */
package ixsaro.persistence.lispsyntax.objectifier.util;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ixsaro.persistence.lispsyntax.objectifier.LispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class SetLispObjectifier<T> implements LispObjectifier<Set<T>>
{
	private ListLispObjectifier<T> listObjectifier = new ListLispObjectifier<T>();
    
	@Override
    public Set<T> objectifyExpression(List<?> parameters) throws UnparseableDeclarationException
	{
		// The HashSet drops elements equal to an earlier one and does not keep the list's order.
		return new HashSet<T>(listObjectifier.objectifyExpression(parameters));
	}
}

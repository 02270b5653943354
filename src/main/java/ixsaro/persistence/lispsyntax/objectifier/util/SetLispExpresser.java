package ixsaro.persistence.lispsyntax.objectifier.util;

import java.util.List;
import java.util.Set;
import java.util.Vector;

import ixsaro.persistence.lispsyntax.objectifier.LispExpresser;
import ixsaro.persistence.persisters.UnpersistableObjectException;

/**
 * Returns the resulting set as a list.
 * 
 * @param <T>
 *            The type of the elements in the set.
 */
public class SetLispExpresser<T> implements LispExpresser<Set<T>> {

	@Override
	public List<?> expressObject(final Set<T> object) throws UnpersistableObjectException {
		// Element order follows the set's own iteration order.
		return new Vector<T>(object);
	}

}

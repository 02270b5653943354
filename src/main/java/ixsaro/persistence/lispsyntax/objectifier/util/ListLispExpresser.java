package ixsaro.persistence.lispsyntax.objectifier.util;

import java.util.List;

import ixsaro.persistence.lispsyntax.objectifier.LispExpresser;
import ixsaro.persistence.persisters.UnpersistableObjectException;

/**
 * Returns the elements of the list as the parameters.
 * 
 * @param <T>
 *            The type of the elements inside the list.
 */
public class ListLispExpresser<T> implements LispExpresser<List<T>> {

	@Override
	public List<?> expressObject(final List<T> object) throws UnpersistableObjectException {
		// Returns the list itself, so each element becomes one parameter, in list order.
		return object;
	}

}

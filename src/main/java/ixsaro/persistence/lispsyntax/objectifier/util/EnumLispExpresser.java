package ixsaro.persistence.lispsyntax.objectifier.util;

import java.util.List;
import java.util.Vector;

import ixsaro.persistence.lispsyntax.objectifier.LispExpresser;
import ixsaro.persistence.persisters.UnpersistableObjectException;

/**
 * It uses the <code>toString</code> method of the enum type to persist it.
 * 
 * @param <T>
 *            The type of the enum.
 */
public class EnumLispExpresser<T extends Enum<T>> implements LispExpresser<T> {

	@Override
	public List<?> expressObject(final T object) throws UnpersistableObjectException {
		final List<String> result = new Vector<>();
		// Uses toString rather than name(), because EnumLispObjectifier matches against toString
		// ignoring case.
		result.add(object.toString());
		return result;
	}

}

package ixsaro.persistence.lispsyntax.objectifier;

import java.util.List;

import ixsaro.persistence.persisters.UnpersistableObjectException;

/**
 * Expresses the given object as a list of parameters.
 * 
 * @param <T>
 *            The types of the object to be expressed.
 */
public interface LispExpresser<T> {

	/**
	 * Expresses the given object as a list of parameters.
	 * @param object
	 *            The object to be expressed.
	 * @return The parameters that specify the given object.
	 * @throws UnpersistableObjectException
	 *             If the object could not be correctly expressed.
	 */
	public List<?> expressObject(final T object) throws UnpersistableObjectException;
}

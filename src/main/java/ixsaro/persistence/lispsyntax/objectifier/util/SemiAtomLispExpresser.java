package ixsaro.persistence.lispsyntax.objectifier.util;

import java.util.List;
import java.util.Vector;

import ixsaro.persistence.lispsyntax.objectifier.LispExpresser;
import ixsaro.persistence.persisters.TypeSpecificPersister;
import ixsaro.persistence.persisters.UnpersistableObjectException;

/**
 * Persists the given object as a leaf of the Lisp expression by using the given TypeSpecificPersister.
 * 
 * @param <T>
 *            The type of the object.
 */
public class SemiAtomLispExpresser<T> implements LispExpresser<T> {

	/**
	 * The persister with which to resolve the leafs of the lisp expression format.
	 */
	private TypeSpecificPersister<? super T> atomPersister;

	/**
	 * Generate a new lisp expresser based on the given persister for atoms.
	 * @param atomPersister
	 *            The persister to use to offer the lisp expresser interface.
	 */
	public SemiAtomLispExpresser(final TypeSpecificPersister<? super T> atomPersister) {
		super();
		this.atomPersister = atomPersister;
	}

	@Override
	public List<?> expressObject(final T object) throws UnpersistableObjectException {
		// Always exactly one String, which is the shape SemiAtomLispObjectifier expects when
		// reading the value back.
		final List<String> result = new Vector<String>(1);
		result.add(this.atomPersister.persistObject(object));
		return result;
	}

}

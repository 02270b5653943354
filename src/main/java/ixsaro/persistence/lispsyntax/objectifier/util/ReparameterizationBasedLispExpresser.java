package ixsaro.persistence.lispsyntax.objectifier.util;

import java.util.List;

import ixsaro.persistence.lispsyntax.objectifier.LispExpresser;
import ixsaro.persistence.lispsyntax.objectifier.LispReparameterizer;
import ixsaro.persistence.parsers.UnparseableDeclarationException;
import ixsaro.persistence.persisters.UnpersistableObjectException;

/**
 * The parameters are reparametrized before being returned.
 * 
 * @param <T>
 *            The type of the objects that will be expressed.
 */
public class ReparameterizationBasedLispExpresser<T> implements LispExpresser<T> {

	/**
	 * The reparameterizer that will convert the objects into new parameters.
	 */
	private LispReparameterizer reparameterizer;

	/**
	 * The expresser that will express the elements into 1 dataset of parameters.
	 */
	private LispExpresser<? super T> expresser;

	/**
	 * Construct a new expresser that will reparameterize the data after expressing the object.
	 * @param reparameterizer
	 *            The reparameterizer that will transform the parameters of the expresser of the class.
	 * @param expresser
	 *            The expresser that will express the objects into initial parameter lists.
	 */
	public ReparameterizationBasedLispExpresser(final LispReparameterizer reparameterizer,
			final LispExpresser<? super T> expresser) {
		super();
		this.reparameterizer = reparameterizer;
		this.expresser = expresser;
	}

	@Override
	public List<?> expressObject(final T object) throws UnpersistableObjectException {
		try {
			// Expresses first, then reparameterizes the resulting list; the reparameterizer's type
			// check applies to that list.
			final List<?> partial = this.expresser.expressObject(object);

			return this.reparameterizer.reparameterize(partial);

		} catch (final UnparseableDeclarationException e) {
			// A parse failure during reparameterizing is reported as a persist failure, so callers
			// see only UnpersistableObjectException.
			throw new UnpersistableObjectException("There was a problem when reparameterizing the parameters.", e);
		}
	}

}

package ixsaro.persistence.lispsyntax.objectifier;

import java.util.List;

import ixsaro.persistence.parsers.UnparseableDeclarationException;
import ixsaro.persistence.persisters.UnpersistableObjectException;

/**
 * Sometimes, it might be useful to reparameterize Lisp expressions. This allows to do such thing.
 */
public interface LispReparameterizer {

	/**
	 * This reparameterizes a series of parameters to a different list of parameters.
	 * @param parameters
	 *            The original parameters which will be reformatted.
	 * @return The new parameters.
	 * @throws UnparseableDeclarationException
	 *             In case it cannot parse an element it should.
	 * @throws UnpersistableObjectException
	 *             In case it cannot persist an element it should.
	 */
	public List<?> reparameterize(final List<?> parameters)
			throws UnparseableDeclarationException, UnpersistableObjectException;

}

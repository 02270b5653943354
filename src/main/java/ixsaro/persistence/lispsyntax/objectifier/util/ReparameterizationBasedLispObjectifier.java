package ixsaro.persistence.lispsyntax.objectifier.util;

import java.util.List;

import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.lispsyntax.objectifier.LispObjectifier;
import ixsaro.persistence.lispsyntax.objectifier.LispReparameterizer;
import ixsaro.persistence.parsers.UnparseableDeclarationException;
import ixsaro.persistence.persisters.UnpersistableObjectException;

/**
 * Transforms the given lisp expressions into new parameters and passes them onto the given objectifier.
 * 
 * @param <T>
 *            The type of the object that the objectifier generates.
 */
public class ReparameterizationBasedLispObjectifier<T> extends AbstractLispObjectifier<T> {

	/**
	 * The reparameterizer that will change the parameters before they are objectified.
	 */
	private LispReparameterizer reparameterizer;

	/**
	 * The object that actually parses the objects.
	 */
	private LispObjectifier<? extends T> objectifier;

	/**
	 * Construct a new lispObjectifier that will parse the parameters it receives by first reparameterizing the data and
	 * then sending it to the real objectifier.
	 * @param types
	 *            The types of the parameters that this object will receive.
	 * @param reparameterizer
	 *            The reparameterizer that will transform the parameters into new parameters that will be passed onto the
	 *            <code>objectifier</code>.
	 * @param objectifier
	 *            The objectifier that will process the reparameterized parameters.
	 */
	public ReparameterizationBasedLispObjectifier(final Class<?>[] types, final LispReparameterizer reparameterizer,
			final LispObjectifier<? extends T> objectifier) {
		// The given types are checked before reparameterizing, and the inner objectifier applies
		// its own checks to the new parameters.
		super(types);
		this.reparameterizer = reparameterizer;
		this.objectifier = objectifier;
	}

	@Override
	public T objectifyExpressionCheckedTypes(final List<?> parameters) throws UnparseableDeclarationException {
		try {
			// The reparameterized list may differ in both length and types from the checked input.
			final List<?> reparameterized = this.reparameterizer.reparameterize(parameters);
			// Parse failures from the reparameterizer or the inner objectifier pass through
			// unchanged.
			return this.objectifier.objectifyExpression(reparameterized);
		} catch (final UnpersistableObjectException e) {
			// A persist failure while reparameterizing becomes a parse failure, matching this
			// method's declared exception.
			throw new UnparseableDeclarationException(
					"There was a problem when trying to reparameterize the parameters.", e);
		}
	}

}

package ixsaro.persistence.lispsyntax.objectifier;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import ixsaro.persistence.parsers.UnparseableDeclarationException;
import ixsaro.persistence.persisters.UnpersistableObjectException;

/**
 * Sometimes, it might be useful to reparameterize Lisp expressions. This allows to do such thing while beforehand
 * checking the types of the objects in the expressions.
 */
public abstract class AbstractLispReparameterizer implements LispReparameterizer {

	/**
	 * A list with the types that the reparameterizer expects.
	 */
	private List<Class<?>> types;

	/**
	 * Construct a new AbstractLispReparameterizer with the given expected types.
	 * @param types The types to expect.
	 */
	public AbstractLispReparameterizer(final List<Class<?>> types) {
		// Copies the given list, so later changes to the caller's list or array do not change the
		// expected types.
		this.types = new Vector<>(types);
	}

	/**
	 * Construct a new AbstractLispReparameterizer with the given expected types.
	 * @param types The types to expect.
	 */
	public AbstractLispReparameterizer(final Class<?>[] types) {
		this(Arrays.asList(types));
	}
	
	@Override
	public List<?> reparameterize(final List<?> parameters)
			throws UnparseableDeclarationException, UnpersistableObjectException {
		// A type mismatch here raises the general UnparseableDeclarationException, not the
		// types-specific exception the objectifiers use.
		if (!this.checkTypes(parameters)) {
			throw new UnparseableDeclarationException("The input types do not coincide.");
		}
		return this.reparameterizeCheckedTypes(parameters);
	}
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
	public abstract List<?> reparameterizeCheckedTypes(final List<?> parameters)
			throws UnparseableDeclarationException, UnpersistableObjectException;

	
	/**
	 * Check whether the object types of <code>parameters</code> match <code>this.types</code>.
	 * @param parameters
	 *            The parameters to check the types for.
	 * @return <code>true</code> if all the types match in order and number. <code>false</code> otherwise.
	 */
	public boolean checkTypes(final List<?> parameters) {
		// The count must match exactly; an empty type list accepts only an empty parameter list.
		if (parameters.size() != this.types.size()) {
			return false;
		}
		for (int i = 0; i <= parameters.size() - 1; i++) {
			// isInstance accepts subclasses and rejects null, so a null parameter always fails the
			// check.
			if (!this.types.get(i).isInstance(parameters.get(i))) {
				return false;
			}
		}
		return true;
	}

}

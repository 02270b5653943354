package ixsaro.persistence.lispsyntax.objectifier;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * Implements LispObjectifier taking care of the checking of the types. The inheriting class will have to take care of reading
 * already types elements.
 * 
 * @param <T>
 *            The type of the object to parse.
 */
public abstract class AbstractLispObjectifier<T> implements LispObjectifier<T> {

	/**
	 * A list with the types that the objectifier expects.
	 */
	private List<Class<?>> types;

	/**
	 * Construct a new AbstractLispObjectifier with the given expected types.
	 * @param types The types to expect.
	 */
	public AbstractLispObjectifier(final List<Class<?>> types) {
		// Copies the given list, so later changes to the caller's list do not change the expected
		// types.
		this.types = new Vector<Class<?>>(types);
	}

	/**
	 * Construct a new AbstractLispObjectifier with the given expected types.
	 * @param types The types to expect.
	 */
	public AbstractLispObjectifier(final Class<?>... types) {
		// Arrays.asList only wraps the array; the copy made by the other constructor keeps later
		// edits to the array from reaching this objectifier.
		this(Arrays.asList(types));
	}

	@Override
	public T objectifyExpression(final List<?> parameters)
			throws LispExpressionTypesNotMatchedException, UnparseableDeclarationException {
		// Subclasses are called only after count and order of types match, so they can cast each
		// parameter by index without further checks.
		if (this.checkTypes(parameters)) {
			return this.objectifyExpressionCheckedTypes(parameters);
		}
		throw new LispExpressionTypesNotMatchedException(
				"The parameter types do not match the expected types for the objectifying. Expected: " + this.types
						+ " Received: " + this.obtainTypes(parameters));
	}

	/**
	 * Obtains the types of the given objects.
	 * @param parameters
	 *            The objects whose types should be obtained.
	 * @return The types of the objects.
	 */
	private List<Class<?>> obtainTypes(final List<?> parameters) {
		final List<Class<?>> result = new Vector<Class<?>>(parameters.size());
		for (final Object o : parameters) {
			result.add(o == null ? null : o.getClass());
		}
		return result;
	}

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
			// isInstance accepts subclasses and rejects null, so expected [CharSequence] matches a
			// String, while a null parameter never matches.
			if (!this.types.get(i).isInstance(parameters.get(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * This method will be called if the types of the objects match the expected by the objectifier. This takes care of
	 * the type checking. Thus, the inheriting classes should only define the proper transformation from parameters to
	 * the object and can guarantee the rest.
	 * @param parameters
	 *            Parameters to be transformed into an objective.
	 * @return Objective transformed from the given parameters.
	 * @throws UnparseableDeclarationException
	 *             If there was an error during parsing.
	 */
	abstract public T objectifyExpressionCheckedTypes(List<?> parameters) throws UnparseableDeclarationException;

}

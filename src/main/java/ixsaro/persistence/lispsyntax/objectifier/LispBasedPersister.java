package ixsaro.persistence.lispsyntax.objectifier;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import ixsaro.function.Function;
import ixsaro.function.FunctionCalculationException;
import ixsaro.persistence.lispsyntax.LispExpression;
import ixsaro.persistence.lispsyntax.LispExpressionLeaf;
import ixsaro.persistence.lispsyntax.LispExpressionNode;
import ixsaro.persistence.lispsyntax.LispSyntaxPersister;
import ixsaro.persistence.persisters.TypeSpecificPersister;
import ixsaro.persistence.persisters.UnpersistableObjectException;

/**
 * This persister expects an object and uses Lisp expressions to format them into a String.
 * 
 * @param <T>
 *            The type of object that will be persisted.
 */
public class LispBasedPersister<T> implements TypeSpecificPersister<T> {

	/**
	 * The objects that will express the given element as a Lisp expression.
	 */
	private Map<String, LispExpresser<?>> expressers;

	/**
	 * The function that will indicate the first element of the list specifying the type of the object. If it returns
	 * <code>null</code>, then it is assumed that it is an atom and the <code>atomPersister</code> will be used.
	 */
	private Function<Object, String> first;

	/**
	 * This will persist the atoms (leaves in the lisp expression tree).
	 */
	private TypeSpecificPersister<?> atomPersister;

	/**
	 * Generates a persister that will use Lisp expressions in order to generate a textual representation of the object.
	 * @param first
	 *            The function that will indicate the first element of the list specifying the type of the object. If it
	 *            returns <code>null</code>, then it is assumed that it is an atom and the <code>atomPersister</code>
	 *            will be used.
	 * @param expressers
	 *            The expressers that will express a given object into declarations of other objects.
	 * @param atomPersister
	 *            The persister that will persist the atoms (leaves in the Lisp expression).
	 */
	public LispBasedPersister(final Function<Object, String> first, final Map<String, LispExpresser<?>> expressers,
			final TypeSpecificPersister<?> atomPersister) {
		super();
		this.first = first;
		this.expressers = expressers;
		this.atomPersister = atomPersister;
	}

	@Override
	public String persistObject(final T object) throws UnpersistableObjectException {
		// Builds the whole expression tree first and hands it to the syntax persister only at the
		// end.
		final LispExpression exp = this.expressObject(object);
		return LispSyntaxPersister.getInstance().persistObject(exp);
	}

	/**
	 * Generates a lispExpression that represents the given object
	 * @param object The object to generate the Lisp expression
	 * @return Lisp expression that represents the given object.
	 * @throws UnpersistableObjectException If there is something wrong in the persisting.
	 */
	public LispExpression expressObject(final Object object) throws UnpersistableObjectException {
		// Any failure of the first function becomes an UnpersistableObjectException, so callers
		// deal with a single exception type.
		final String first;
		try {
			first = this.first.apply(object);
		} catch (final FunctionCalculationException e) {
			throw new UnpersistableObjectException("Could not calculate the first for element: " + object.toString(), e);
		}
		// A null first marks an atom, which becomes a single leaf from the atom persister; this is
		// also where the recursion stops.
		if (first == null) {
			@SuppressWarnings("unchecked")
			final TypeSpecificPersister<Object> persister = (TypeSpecificPersister<Object>) this.atomPersister;
			return new LispExpressionLeaf(persister.persistObject(object));
		}

		// A non-null first must be a key in the expressers map; it is the same text the parser
		// later uses to pick the objectifier.
		@SuppressWarnings("unchecked")
		final LispExpresser<Object> expresser = (LispExpresser<Object>) this.expressers.get(first);
		final List<?> parameters = expresser.expressObject(object);

		final List<LispExpression> resultingParameters = new Vector<>();
		// The head leaf goes first, matching the parser, which reads the first element as the
		// objectifier key.
		resultingParameters.add(new LispExpressionLeaf(first));
		// Each parameter is expressed again, so parameters may be composite; a map yields entries,
		// and each entry yields a key and a value.
		for (final Object o : parameters) {
			resultingParameters.add(this.expressObject(o));
		}
		return new LispExpressionNode(resultingParameters);
	}

}

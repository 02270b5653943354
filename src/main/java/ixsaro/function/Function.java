package ixsaro.function;

/**
 * An interface of a function. This is the most generic way we have to express a
 * function in the mathematical sense.
 * 
 * <p> Functions in this sense impose several constraints on how they behave:
 * <ul>
 * <li> For the same input, the same output will always be returned. That is, it
 * is not possible to have a non-deterministic output for a function
 * application.
 * <li> For certain input values, an output is "always" generated as a result.
 * That is, certain input values could be known illegal for a function, but
 * unknown input values could not be recognized as such. </ul>
 * 
 * <p> For the second "always", an escape is allowed: the
 * FunctionCalculationException allows to return a wrong result in cases like
 * this.
 * 
 * <p> It should be emphasized, however, that in the case where values are
 * "known" to be erroneous, the use of FunctionCalculationException is
 * recommended, as compared to a RuntimeException.
 * 
 * <p> Also note that this interface does not prevent a potentially malevolent
 * programmer to maliciously return e.g. a random result. This is not, as
 * mentioned, possible in a <em> mathematical </em> function, but may appear as
 * a <em> call </em> to a function. For such cases, error is at the application
 * level.
 * 
 * @param <A> the type of the argument that is to be fed to the function.
 * @param <B> the type of the argument of the calculated function result.
 * @see RuntimeException
 * 
 */
public interface Function<A, B> {

	/**
	 * Applies this function to the specified argument.
	 * 
	 * @param argument the argument to which this function is to be applied.
	 * @return the resulting function value.
	 * @throws FunctionCalculationException
	 *             if calculation of this function's value throws an exception,
	 *             compromising the defined behavior of a function.
	 */
	public B apply(A argument) throws FunctionCalculationException;
}

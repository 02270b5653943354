package ixsaro.console;

/**
 * An abstract interface for a predicate that depends solely from a context.
 * 
 * <p>
 * ContextCondition s are useful for tasks that can't be accomplished without
 * resorting to other components' states, such as expiring certain resources or
 * staying active during certain time.
 */
public interface ContextCondition {

	/**
	 * Calculate this predicate in a specific context.
	 * 
	 * <p>
	 * Various results may be returned when the same object is evaluated in the
	 * same context; therefore it yields a different state for every call to the
	 * evaluation method. In some cases, it is also possible that there is no
	 * state maintained with respect to the model, as the predicate only depends
	 * on the context.
	 * 
	 * @param environment the context to evaluate this predicate against.
	 * @return the value of this predicate.
	 */
	public boolean evaluate(Context environment);
}

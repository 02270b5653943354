package ixsaro.function;

/**
 * An exception that is thrown for some specific value of a function's argument.
 * 
 * See {@link Function#apply(Object) the specification of Function }
 * 
 *
 */
@SuppressWarnings("serial")
public class FunctionCalculationException extends Exception {

	/**
	 * Constructor.
	 */
	public FunctionCalculationException() {
		// No message and no cause; getMessage returns null.
		super();
	}

	/**
	 * Constructor with custom detail message.
	 * 
	 * @param arg0
	 *            the detail message.
	 */
	public FunctionCalculationException(String arg0) {
		super(arg0);
	}

	/**
	 * Constructor with cause.
	 * 
	 * @param arg0
	 *            the cause.
	 */
	public FunctionCalculationException(Throwable arg0) {
		// Exception(Throwable) sets the message to the cause's toString, or to null when the cause
		// is null.
		super(arg0);

	}

	/**
	 * Constructor with custom detail message and cause.
	 * 
	 * @param arg0
	 *            the detail message.
	 * @param arg1
	 *            the cause.
	 */
	public FunctionCalculationException(String arg0, Throwable arg1) {
		super(arg0, arg1);

	}

}

package ixsaro.persistence.persisters;

/**
 * {@link StringPersister} is a persister for simple strings. This persister is
 * simply effects the identity function. This persister does no (de)escaping or
 * changing of strings and is very efficient. All it does is returns the input
 * as a return value!
 * 
 * 
 */
public class StringPersister implements TypeSpecificPersister<String> {

	private static StringPersister instance = null;

	/**
	 * Returns the one-and-only {@link StringPersister} object.
	 * 
	 * @return the one-and-only {@link StringPersister} object.
	 */
	public static StringPersister getStringPersister() {
		if (instance == null)
			instance = new StringPersister();

		return instance;
	}

	private StringPersister() {
	}

	@Override
	public String persistObject(String object) {
		// Returns the input unchanged, so null in gives null out.
		return object;
	}

}

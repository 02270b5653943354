package ixsaro.console;

import java.util.HashMap;

/**
 * A map-like class that holds the state of a context-based application.
 * 
 * <p>
 * Apart from the methods already provided by the Map interface, it also
 * provides some convenience methods for obtaining specific objects.
 */
public class Context extends HashMap<String, Object> {

	/**
	 * Return the object corresponding to the specified context key in this map.
	 * The correct type must be selected by the user of this method.
	 * 
	 * @param key the key of the object to be returned
	 * @param <T> the type to return the object as.
	 * @return the appropriate object of the required type.
	 * @throws RuntimeException if there is no mapping for the key.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getContext(String key) {
		Object res = super.get(key);
		// A key mapped to null is treated like a missing key, since get returns null for both.
		if (res == null) {
			throw new RuntimeException(
					"The context does not have a mapping for such key");
		}

		// The cast is unchecked; a wrong type surfaces as ClassCastException at the caller's
		// assignment, not here.
		return (T) res;
	}
}

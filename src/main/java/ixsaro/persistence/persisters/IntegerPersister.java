/*
 * Writes an Integer in decimal through toString, using one shared instance that is created on the
 * first call.
 */
package ixsaro.persistence.persisters;

public class IntegerPersister implements TypeSpecificPersister<Integer> {
	
	private static IntegerPersister instance = null;
	
	
	
	public static IntegerPersister getIntegerPersister() {
		if (instance == null)
			instance = new IntegerPersister();
		
		return instance;
	}
	
	private IntegerPersister() {}

	@Override
	public String persistObject(Integer object) {
		// A null argument throws NullPointerException here.
		return object.toString();
	}

}

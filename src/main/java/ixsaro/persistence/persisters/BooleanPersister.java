/*
 * Writes a Boolean as the single letter T or F, using one shared instance that is created on the
 * first call.
 */
package ixsaro.persistence.persisters;

public class BooleanPersister implements TypeSpecificPersister<Boolean>{
	
	private static BooleanPersister instance = null;
	
	public static BooleanPersister getBooleanPersister() {
		if (instance == null)
			instance = new BooleanPersister();
		
		return instance;
	}
	
	private BooleanPersister() {}
	
	@Override
	public String persistObject(Boolean object) {
		// A null Boolean throws NullPointerException when it is unboxed here.
		if (object)
			return "T";
		else
			return "F";
	}

}

package ixsaro.persistence.persisters;

public class DoublePersister implements TypeSpecificPersister<Double> {
	
	private static DoublePersister instance = null;
	
	/**
	 * Returns the single instance of {@link DoublePersister}.
	 * @return the single instance of {@link DoublePersister}.
	 */
	public static DoublePersister getDoublePersister() {
		// Lazily creates one shared instance on first call.
		if (instance == null)
			instance = new DoublePersister();
		
		return instance;
	}
	
	private DoublePersister() {}

	@Override
	public String persistObject(Double object) {
		// Double.toString output, e.g. 1.0E10 for ten billion; a null value throws
		// NullPointerException.
		return object.toString();
	}

}

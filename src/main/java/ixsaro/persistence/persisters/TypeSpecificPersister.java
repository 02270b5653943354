package ixsaro.persistence.persisters;

/**
 * A type specific persister is a class that is responsible for persisting a
 * certain class of objects into a string form.
 * 
 *  
 * 
 * @param <R>
 *            the type of the object that the persister persists
 */
public interface TypeSpecificPersister<R> {
	
	/**
	 * Persists a given object and returns a serialized form.
	 * @param object the object to persist
	 * @return the persisted version of the object
	 */
	String persistObject(R object) throws UnpersistableObjectException;
}

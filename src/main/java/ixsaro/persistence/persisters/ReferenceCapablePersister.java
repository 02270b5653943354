package ixsaro.persistence.persisters;

import java.util.HashMap;
import java.util.Map;

/**
 * A generic reference-capable persister that can be used for constructing other reference-
 * capable persisters.
 * 
 *
 * @param <R> the kind of objects the persister persists
 */
public abstract class ReferenceCapablePersister<R> implements TypeSpecificPersister<R> {

	/**
	 * Never cleared, so references persist across every call on this instance.
	 */
	private Map<R, String> references = new HashMap<R, String>();
	
	@Override
	public String persistObject(R object) throws UnpersistableObjectException {
		// Lookups use equals and hashCode, so equal but distinct objects share one reference.
		String name = references.get(object);
		// Any recorded name, even an empty one, makes later calls return only "@" plus that name.
		if (name != null)
			return "@" + name;
		
		// The name is recorded before persisting, so if the object reaches this persister again
		// during its own persistion, it yields "@name" rather than recursing.
		putReference(object, getReference(object));
				
		return noRefPersistObject(object);
	}

	/**
	 * Acts as the regular {@link #persistObject(Object)}, except that is guaranteed not to be
	 * reference-capable, i.e., it will ignore the entire
	 * reference subsystem and persist the object in the normal way.
	 * @param object object to persist
	 * @return the persist version of the object
	 * @throws UnpersistableObjectException if the object provided cannot be persisted
	 */
	public abstract String noRefPersistObject(R object) throws UnpersistableObjectException; 
	
	/**
	 * Returns the reference name for an object, or null if the object has no reference.
	 * @param obj the object to get the reference for
	 * @return the reference for the name
	 */
	public String getRefByObject(R obj) {
		return references.get(obj);
	}
	
	/**
	 * Program a reference for an object.
	 * @param object object being persisted whose persistion shall be preceded by a name assignment
	 * @param name the name to assign to the object.
	 */
	public void putReference(R object, String name) {
		references.put(object, name);
	}
	
	/**
	 * Returns a name for the object, possibly the empty string for unnamed objects.
	 * @param object the object to return the name.
	 * @return the name, possibly the empty string for unnamed objects
	 */
	public abstract String getReference(R object);
}

package ixsaro.persistence.persisters;

import java.util.HashSet;
import java.util.Set;

/**
 * A {@link CasePersister} allows typing of an object to be persisted by first trying
 * to persist it using one persister, then another, etc.
 * 
 *
 */
public class CasePersister <R> implements TypeSpecificPersister<R> {
	
	private Set<TypeSpecificPersister<? extends R>> persisters = new HashSet<TypeSpecificPersister<? extends R>>();
	
	/**
	 * Add a persister.
	 * @param persister the persister to add
	 */
	public void addPersister(TypeSpecificPersister<? extends R> persister) {
		persisters.add(persister);
	}
	
	/**
	 * Removes a persister.
	 * @param persister the persister to remove
	 */
	public void removePersister(TypeSpecificPersister<? extends R> persister) {
		persisters.remove(persister);
	}
	
	/**
	 * Returns all the persisters.
	 * @return all the persisters.
	 */
	public Set<TypeSpecificPersister<? extends R>> getPersisters() {
		// Returns the live set, so changes made through it affect later persist calls.
		return persisters;
	}

	/**
	 * The unchecked cast is only checked when a persister runs, so one typed for a narrower
	 * subtype fails with ClassCastException, which counts as "cannot persist" here.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public String persistObject(R object) throws UnpersistableObjectException {
		String resultingException = "";
		
		// Persisters are tried in HashSet order, which is unspecified, so when several accept an
		// object, which one wins is not fixed.
		for (TypeSpecificPersister<? extends R> persister : persisters) {
			try {
				return ((TypeSpecificPersister<R>)persister).persistObject(object);
			} catch (UnpersistableObjectException e) {
				// Each failure message is appended with a trailing comma.
				resultingException = resultingException + e.getMessage() + ",";
			} catch (ClassCastException e) {
				resultingException = resultingException + e.getMessage() + ",";
			}
		}
		
		throw new UnpersistableObjectException("No persister could persist the object: " + object + ". The exceptions thrown were: "+
		resultingException);
	}

}

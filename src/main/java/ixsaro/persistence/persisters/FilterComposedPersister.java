package ixsaro.persistence.persisters;

import ixsaro.persistence.UnexpectedFormatException;
import ixsaro.persistence.filters.TextFilter;

/**
 * A persister composed of another persister followed by a text filter.
 *  {@link FilterComposedPersister} can be used to make a persister that just jumps over
 *  some text persisted by the sub persister.
 * 
 * @param <R> the type of the object that the persister persists
 */
public class FilterComposedPersister<R> implements TypeSpecificPersister<R> {

	private TypeSpecificPersister<? super R> subPersister;
	private TextFilter filter;
	
	/**
	 * Constructs a new {@link FilterComposedPersister}.
	 * @param subPersister the persister to call before the filter
	 * @param filter the filter to filter out undesirable text
	 */
	public FilterComposedPersister(TypeSpecificPersister<? super R> subPersister, TextFilter filter) {
		this.subPersister = subPersister;
		this.filter = filter;
	}
	
	@Override
	public String persistObject(R object) throws UnpersistableObjectException {
		// Exceptions from the sub persister propagate, and a filter format error means this
		// persister cannot write the object.
		String pers = subPersister.persistObject(object);
		try {
			return filter.filter(pers);
		} catch (UnexpectedFormatException e) {
			throw new UnpersistableObjectException("The filter could not be applied to: \"" + pers + "\"", e);
		}
	}

}

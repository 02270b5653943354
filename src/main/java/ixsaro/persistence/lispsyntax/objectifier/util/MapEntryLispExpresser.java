package ixsaro.persistence.lispsyntax.objectifier.util;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import ixsaro.persistence.lispsyntax.objectifier.LispExpresser;
import ixsaro.persistence.persisters.UnpersistableObjectException;

/**
 * Expresses an entry of a map as a list of two elements.
 * 
 * @param <K>
 *            The key of the entry.
 * @param <V>
 *            The value of the entry.
 */
public class MapEntryLispExpresser<K, V> implements LispExpresser<Map.Entry<K, V>> {

	@Override
	public List<?> expressObject(final Map.Entry<K, V> object) throws UnpersistableObjectException {
		// The key comes first and the value second; the two-element order is what the receiving
		// objectifier sees.
		final List<Object> res = new Vector<Object>(2);
		res.add(object.getKey());
		res.add(object.getValue());
		return res;
	}

}

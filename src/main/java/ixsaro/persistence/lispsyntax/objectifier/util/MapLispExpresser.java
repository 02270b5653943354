package ixsaro.persistence.lispsyntax.objectifier.util;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import ixsaro.persistence.lispsyntax.objectifier.LispExpresser;
import ixsaro.persistence.persisters.UnpersistableObjectException;

/**
 * Expresses the entry set of the given map.
 * 
 * @param <K>
 *            The key of the entries of the map.
 * @param <V>
 *            The value of the entries of the map.
 */
public class MapLispExpresser<K, V> implements LispExpresser<Map<K, V>> {

	@Override
	public List<?> expressObject(final Map<K, V> object) throws UnpersistableObjectException {
		// Each entry becomes one parameter, in the map's own iteration order.
		return new Vector<Map.Entry<K, V>>(object.entrySet());
	}

}

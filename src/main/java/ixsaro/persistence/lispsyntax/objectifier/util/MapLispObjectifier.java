package ixsaro.persistence.lispsyntax.objectifier.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ixsaro.persistence.lispsyntax.objectifier.LispExpressionTypesNotMatchedException;
import ixsaro.persistence.lispsyntax.objectifier.LispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * Objectifier of maps. The maps must be specified as a list of map entries.
 * 
 * 
 * @param <K>
 *            The key of the map
 * @param <V>
 *            The value of the map
 */
public class MapLispObjectifier<K, V> implements LispObjectifier<Map<K, V>> {

	/**
	 * The objectifier of the entries of the map.
	 */
	private ListLispObjectifier<Map.Entry<K, V>> listObjectifier = new ListLispObjectifier<>();

	@Override
	public Map<K, V> objectifyExpression(final List<?> parameters) throws UnparseableDeclarationException {
		final List<Map.Entry<K, V>> entries;
		try {
			// The entries are read through the list objectifier; a type mismatch there is rethrown
			// with a map-specific message.
			entries = this.listObjectifier.objectifyExpression(parameters);
		} catch (final LispExpressionTypesNotMatchedException e) {
			throw new LispExpressionTypesNotMatchedException("All the elements in the map must be map entries.");
		}

		final Map<K, V> result = new HashMap<>();

		// With duplicate keys the later entry overwrites the earlier one, and no parameters give
		// an empty map. The list objectifier cannot check the element type, so it is checked here.
		for (final Object entry : entries) {
			if (!(entry instanceof Map.Entry)) {
				throw new LispExpressionTypesNotMatchedException("All the elements in the map must be map entries.");
			}
			result.put(((Map.Entry<K, V>) entry).getKey(), ((Map.Entry<K, V>) entry).getValue());
		}

		return result;
	}

}

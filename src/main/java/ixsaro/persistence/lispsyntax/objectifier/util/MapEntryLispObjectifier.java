package ixsaro.persistence.lispsyntax.objectifier.util;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;

import ixsaro.persistence.lispsyntax.objectifier.LispExpressionArgumentNumberNotMatchedException;
import ixsaro.persistence.lispsyntax.objectifier.LispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * Objectifies an entry of a map from a list of two elements: the key and the value. It is the
 * reverse of {@link MapEntryLispExpresser}.
 * 
 * @param <K>
 *            The key of the entry.
 * @param <V>
 *            The value of the entry.
 */
public class MapEntryLispObjectifier<K, V> implements LispObjectifier<Map.Entry<K, V>> {

	@Override
	@SuppressWarnings("unchecked")
	public Map.Entry<K, V> objectifyExpression(final List<?> parameters) throws UnparseableDeclarationException {
		if (parameters.size() != 2) {
			throw new LispExpressionArgumentNumberNotMatchedException(
					"A map entry needs exactly a key and a value. Received: " + parameters);
		}
		return new AbstractMap.SimpleEntry<K, V>((K) parameters.get(0), (V) parameters.get(1));
	}

}

package ixsaro.persistence.parsers;

import java.util.AbstractMap;

/**
 * The map entry that the map entry parsers return: a key and its value.
 */
@SuppressWarnings("serial")
class ParsedEntry<K, V> extends AbstractMap.SimpleEntry<K, V> {

	public ParsedEntry(K key, V value) {
		super(key, value);
	}
}

/*
 * Writes a map as key:value pairs, with keys and values each written by their own persister. The
 * pairs are separated by commas in the map's iteration order and enclosed in braces.
 */
package ixsaro.persistence.persisters;

import java.util.Map;

public class MapPersister<K, V> implements TypeSpecificPersister<Map<K, V>> {
	
	private TypeSpecificPersister<K> keyPersister;
	private TypeSpecificPersister<V> valuePersister;

	public MapPersister(TypeSpecificPersister<K> keyPersister,
			TypeSpecificPersister<V> valuePersister) {
		this.keyPersister = keyPersister;
		this.valuePersister = valuePersister;
	}

	@Override
	public String persistObject(Map<K, V> object) throws UnpersistableObjectException {
		String result = "";
		for (Map.Entry<K, V> entry : object.entrySet()) {
			// After the first pair, result always holds at least the colon, so every later pair
			// gets a comma. For example, {a=1,b=2} gives {a:1,b:2}.
			if (!result.equals("")) {
				result += ",";
			}
			result += keyPersister.persistObject(entry.getKey()) + ":" + valuePersister.persistObject(entry.getValue());
		}
		result = "{" + result + "}";
		return result;
	}

}

/*
 * Writes a map of field names to values as lines of the form name=value$. Each value is written by
 * the persister registered under that field name, in the map's iteration order.
 */
package ixsaro.persistence.persisters;

import java.util.Map;

public class FieldBasedPersister implements TypeSpecificPersister<Map<String, Object>> {
		
	private Map<String, TypeSpecificPersister> persisters;
		
	public FieldBasedPersister(Map<String, TypeSpecificPersister> persisters) {
		this.persisters = persisters;
	}

	@Override
	public String persistObject(Map<String, Object> object) throws UnpersistableObjectException {
		String result = "";
		for (Map.Entry<String, Object> entry : object.entrySet()) {
			// A field with no registered persister is skipped, and so is one whose persister
			// returns null. For example, {a=1} with an IntegerPersister under a gives "a=1$" and a
			// newline.
			if (persisters.get(entry.getKey()) != null) {
				String pResult = persisters.get(entry.getKey()).persistObject(entry.getValue());
				
				if (pResult != null)
					result += entry.getKey() + "=" + pResult + "$\n";
			}
		}
		
		return result;
	}
}

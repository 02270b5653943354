/*
 * Writes an ImportanceProperty as ImportanceProperty(level): the superclass holds the template
 * with an @importance placeholder, and getVariableValues supplies its text from the shared
 * importance-level persister. The output has the form ImportancePropertyParser reads.
 */
package ixsaro.jagenda.persistence.property.importance;

import java.util.HashMap;
import java.util.Map;

import ixsaro.jagenda.property.importance.ImportanceProperty;
import ixsaro.persistence.persisters.VariableSubstitutionPersister;

/**
 * A class for persisting an importance property. This is a singleton.
 */
public class ImportancePropertyPersister extends
		VariableSubstitutionPersister<ImportanceProperty> {

	private ImportanceLevelPersister importancePersister = ImportanceLevelPersister
			.getImportanceLevelPersister();
	private static ImportancePropertyPersister instance = null;

	public static ImportancePropertyPersister getImportancePropertyPersister() {
		if (instance == null)
			instance = new ImportancePropertyPersister();
		return instance;
	}

	private ImportancePropertyPersister() {
		super("ImportanceProperty(@importance)");
	}

	public Map<String, String> getVariableValues(ImportanceProperty object) {
		Map<String, String> map = new HashMap<String, String>();
		// The key must equal the placeholder name after @ in the template passed to super.
		map.put("importance", importancePersister.persistObject(object.getLevel()));
		return map;
	}
}

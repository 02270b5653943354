package ixsaro.jagenda.persistence.property.importance;

import ixsaro.jagenda.property.importance.ImportanceLevel;
import ixsaro.persistence.persisters.EnumPersister;

/**
 * A persister used for persisting ImportanceLevels to Strings. This is a
 * singleton.
 */
public class ImportanceLevelPersister extends EnumPersister<ImportanceLevel> {

	private static ImportanceLevelPersister instance = null;

	public static ImportanceLevelPersister getImportanceLevelPersister() {
		if (instance == null)
			instance = new ImportanceLevelPersister();
		return instance;
	}

	/**
	 * Nothing to set up here. The private constructor makes getImportanceLevelPersister the only
	 * way to get an instance.
	 */
	private ImportanceLevelPersister() {

	}
}

package ixsaro.jagenda.persistence.property.importance;

import ixsaro.jagenda.property.importance.ImportanceLevel;
import ixsaro.persistence.parsers.EnumParser;

/**
 * A class for parsing ImportanceLevels from Strings. This is a singleton.
 */
public class ImportanceLevelParser extends EnumParser<ImportanceLevel> {

	private static ImportanceLevelParser instance = null;

	public static ImportanceLevelParser getImportanceLevelParser() {
		if (instance == null)
			instance = new ImportanceLevelParser();
		return instance;
	}

	private ImportanceLevelParser() {
		// Passing every ImportanceLevel value means a constant added to the enum becomes parseable
		// without changes here.
		super(ImportanceLevel.values());
	}
}

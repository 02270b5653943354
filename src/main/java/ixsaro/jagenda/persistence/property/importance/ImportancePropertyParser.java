/*
 * Reads ImportanceProperty(level) declarations: the superclass matches the regular expression and
 * passes its groups to parseGroups, which hands the inner text to the shared importance-level
 * parser and wraps the result.
 */
package ixsaro.jagenda.persistence.property.importance;

import java.util.List;

import ixsaro.jagenda.property.importance.ImportanceProperty;
import ixsaro.persistence.parsers.RegularExpressionGroupParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * A class for parsing ImportanceProperty's from Strings. This is a singleton.
 */
public class ImportancePropertyParser extends
		RegularExpressionGroupParser<ImportanceProperty> {

	private ImportanceLevelParser importanceParser = ImportanceLevelParser
			.getImportanceLevelParser();
	private static ImportancePropertyParser instance = null;

	public static ImportancePropertyParser getImportancePropertyParser() {
		if (instance == null)
			instance = new ImportancePropertyParser();
		return instance;
	}

	private ImportancePropertyParser() {
		super("ImportanceProperty\\((.*)\\)");
	}

	public ImportanceProperty parseGroups(List<String> groups)
			throws UnparseableDeclarationException {
		// Index 1 holds the text between the parentheses; a failure of the level parser propagates
		// unchanged to the caller.
		return new ImportanceProperty(importanceParser.parseDeclaration(groups
				.get(1)));
	}
}

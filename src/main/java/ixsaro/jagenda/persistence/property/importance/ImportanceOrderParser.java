/*
 * Recognises the text of an importance order, which takes no arguments, and turns it into a fresh
 * ImportanceOrder; any other text is rejected with UnparseableDeclarationException. One shared
 * instance is handed out by the static getter.
 */
package ixsaro.jagenda.persistence.property.importance;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import ixsaro.jagenda.property.importance.ImportanceOrder;
import ixsaro.persistence.parsers.TypeSpecificParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * A class for parsing ImportanceOrder's from Strings. This is a singleton.
 */
public class ImportanceOrderParser implements TypeSpecificParser<ImportanceOrder> {

	/**
	 * The HashSet's iteration order does not matter here, because every matching spelling yields
	 * the same result.
	 */
	private Set<String> possibleDeclarations = new HashSet<String>(Arrays
			.asList("ImportanceOrder", "ImportanceOrder()", "ImpOrder",
					"ImpOrder()", "ImportanceOrd", "ImportanceOrd()", "ImpOrd",
					"ImpOrd()"));
	private static ImportanceOrderParser instance = null;

	public static ImportanceOrderParser getImportanceOrderParser() {
		if (instance == null)
			instance = new ImportanceOrderParser();
		return instance;
	}

	private ImportanceOrderParser() {

	}

	/*
	 * The declaration is valid if it equals one of the possible declarations,
	 * ignoring case.
	 */
	public ImportanceOrder parseDeclaration(String declaration)
			throws UnparseableDeclarationException {
		// Linear scan with case-insensitive equality, so "impord()" matches, but surrounding
		// spaces are not trimmed; a null declaration equals nothing and falls through to the
		// exception.
		for (String posDec : possibleDeclarations)
			if (posDec.equalsIgnoreCase(declaration))
				return new ImportanceOrder();
		throw new UnparseableDeclarationException(
				"The given declaration: \"" + declaration
						+ "\" does not match any importance order syntax.");
	}
}

/*
 * Rewrites a generic membership term over importance properties,
 * "In(Type(ImportanceProperty),ANY){...}", into the short form "ImportanceIn(ANY){...}", whose set
 * lists importance levels. The set text is parsed into ImportanceProperty objects, each is reduced
 * to its level, and the levels are written back as a set that fills @set.
 */
package ixsaro.jagenda.persistence.criteria.importance;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ixsaro.jagenda.persistence.property.importance.ImportanceLevelPersister;
import ixsaro.jagenda.persistence.property.importance.ImportancePropertyParser;
import ixsaro.jagenda.property.importance.ImportanceLevel;
import ixsaro.jagenda.property.importance.ImportanceProperty;
import ixsaro.persistence.UnexpectedFormatException;
import ixsaro.persistence.filters.RegularExpressionToVariablesFilter;
import ixsaro.persistence.parsers.SetParser;
import ixsaro.persistence.persisters.SetPersister;

public class InToOneOfImportanceFilter extends RegularExpressionToVariablesFilter {
	private SetParser<ImportanceProperty> propertySetParser;
	private SetPersister<ImportanceLevel> importanceSetPersister;

	private static InToOneOfImportanceFilter instance = null;

	public static InToOneOfImportanceFilter getInToOneOfImportanceFilter() {
		if (instance == null) {
			instance = new InToOneOfImportanceFilter();
		}
		return instance;
	}

	private InToOneOfImportanceFilter() {
		// Only ALL or ANY is accepted, in three casings, and the word is copied unchanged. The set
		// group starts at the first "{" and is greedy up to the last "}". The optional space
		// before the set is not written back.
		super("In ?\\(Type\\(ImportanceProperty\\),(ALL|ANY|all|any|All|Any)\\) ?(\\{.*\\})",
			"ImportanceIn(@discriminationType)@set");
		propertySetParser = new SetParser<>(ImportancePropertyParser.getImportancePropertyParser());
		importanceSetPersister = new SetPersister<>(ImportanceLevelPersister.getImportanceLevelPersister());
	}

	@Override
	public Map<String, String> getVariableValues(List<String> groups) throws UnexpectedFormatException {
		Map<String, String> result = new HashMap<>();
		result.put("discriminationType", groups.get(1));
		Set<ImportanceProperty> properties = propertySetParser.parseDeclaration(groups.get(2));
		// This is a HashSet, so properties that share an equal level appear only once in the
		// output set.
		Set<ImportanceLevel> importances = new HashSet<>();
		for (ImportanceProperty p : properties) {
			importances.add(p.getLevel());
		}
		result.put("set", importanceSetPersister.persistObject(importances));
		return result;
	}
}

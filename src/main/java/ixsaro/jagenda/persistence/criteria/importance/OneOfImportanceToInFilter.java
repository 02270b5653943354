/*
 * Expands the short importance membership form "ImportanceIn(ANY){levels}" into the generic
 * "In(Type(ImportanceProperty),ANY){...}" form. The set group is parsed as importance levels, each
 * level is wrapped in a new ImportanceProperty, and the resulting properties are written as the
 * set text for @set. The discrimination word passes through unchanged.
 */
package ixsaro.jagenda.persistence.criteria.importance;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ixsaro.jagenda.persistence.property.importance.ImportanceLevelParser;
import ixsaro.jagenda.persistence.property.importance.ImportancePropertyPersister;
import ixsaro.jagenda.property.importance.ImportanceLevel;
import ixsaro.jagenda.property.importance.ImportanceProperty;
import ixsaro.persistence.UnexpectedFormatException;
import ixsaro.persistence.filters.RegularExpressionToVariablesFilter;
import ixsaro.persistence.parsers.SetParser;
import ixsaro.persistence.persisters.SetPersister;

public class OneOfImportanceToInFilter extends RegularExpressionToVariablesFilter {
	private SetParser<ImportanceLevel> importanceSetParser;
	private SetPersister<ImportanceProperty> propertySetPersister;


	public OneOfImportanceToInFilter() {
		// The word must be ALL or ANY in one of three casings, or the pattern does not match. The
		// set runs from the first "{" to the last "}", and any space before it is not written
		// back.
		super("ImportanceIn ?\\((ALL|ANY|all|any|All|Any)\\) ?(\\{.*\\})",
			"In(Type(ImportanceProperty),@discriminationType)@set");
		importanceSetParser = new SetParser<>(ImportanceLevelParser.getImportanceLevelParser());
		propertySetPersister = new SetPersister<>(ImportancePropertyPersister.getImportancePropertyPersister());
	}

	@Override
	public Map<String, String> getVariableValues(List<String> groups)
		throws UnexpectedFormatException {
		Map<String, String> variables = new HashMap<String, String>();
		variables.put("discriminationType", groups.get(1));
		// Each level in the set must be readable by the importance level parser; if one is not,
		// that parser's failure ends the rewrite.
		Set<ImportanceLevel> importances = importanceSetParser.parseDeclaration(groups.get(2));
		Set<ImportanceProperty> properties = new HashSet<>();
		for (ImportanceLevel l : importances) {
			properties.add(new ImportanceProperty(l));
		}
		variables.put("set", propertySetPersister.persistObject(properties));
		return variables;
	}
}

/*
 * Turns a negated less-or-equal order term, "!(OrdLE(T,X,O,D))" or the same with "¬", into a
 * greater term "OrdGR(T,X,O,D')", where D' is the complement of discrimination type D. The first
 * three groups are copied as written; only the fourth is parsed and rewritten.
 */
package ixsaro.jagenda.persistence.criteria;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ixsaro.jagenda.criteria.PropertyDiscriminationType;
import ixsaro.persistence.UnexpectedFormatException;
import ixsaro.persistence.filters.RegularExpressionToVariablesFilter;
import ixsaro.persistence.parsers.EnumParser;
import ixsaro.persistence.persisters.EnumPersister;

public class PropertyOrderLessOrEqualToGreaterFilter extends RegularExpressionToVariablesFilter {
	private EnumParser<PropertyDiscriminationType> discriminationTypeParser;
	private EnumPersister<PropertyDiscriminationType> discriminationTypePersister;

	public PropertyOrderLessOrEqualToGreaterFilter() {
		super("(?:!|¬) ?\\(OrdLE ?\\((.*),(.*),(.*),(.*)\\)\\)",
			"OrdGR(@type,@compareTo,@distance,@discriminationType)");
		this.discriminationTypeParser = new EnumParser<PropertyDiscriminationType>(PropertyDiscriminationType.values());
		this.discriminationTypePersister = new EnumPersister<PropertyDiscriminationType>();
	}

	@Override
	public Map<String, String> getVariableValues(List<String> groups) throws UnexpectedFormatException {
		Map<String, String> result = new HashMap<>();
		result.put("type", groups.get(1));
		result.put("compareTo", groups.get(2));
		result.put("distance", groups.get(3));
		// Group 4 is parsed as a PropertyDiscriminationType, so a name outside that enum's values
		// makes the parser fail. The value from getComplementary is then persisted back to text to
		// fill the @discriminationType slot.
		PropertyDiscriminationType discrType = discriminationTypeParser.parseDeclaration(groups.get(4));
		result.put("discriminationType", discriminationTypePersister.persistObject(discrType.getComplementary()));
		return result;
	}
}

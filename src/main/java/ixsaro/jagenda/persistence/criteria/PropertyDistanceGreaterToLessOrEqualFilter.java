/*
 * Rewrites "DistGR(type,compareTo,threshold,distance,discriminationType)" into "!(DistLE(...))"
 * with the same type, compared property, threshold and distance. getVariableValues copies groups 1
 * to 4 unchanged and replaces the discrimination type with its complement.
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

public class PropertyDistanceGreaterToLessOrEqualFilter extends RegularExpressionToVariablesFilter {
	private EnumParser<PropertyDiscriminationType> discriminationTypeParser;
	private EnumPersister<PropertyDiscriminationType> discriminationTypePersister;

	public PropertyDistanceGreaterToLessOrEqualFilter() {
		super("DistGR ?\\((.*),(.*),(.*),(.*),(.*)\\)",
				"!(DistLE(@type,@compareTo,@threshold,@distance,@discriminationType))");
		discriminationTypeParser = new EnumParser<>(PropertyDiscriminationType.values());
		discriminationTypePersister = new EnumPersister<>();
	}

	@Override
	public Map<String, String> getVariableValues(List<String> groups) throws UnexpectedFormatException {
		Map<String, String> result = new HashMap<>();
		result.put("type", groups.get(1));
		result.put("compareTo", groups.get(2));
		result.put("threshold", groups.get(3));
		result.put("distance", groups.get(4));
		// Group 5 is parsed into the enum before being complemented, so its text must be a value
		// the enum parser accepts. The complement is persisted back to text so the DistLE parser
		// can read it. Unlike the between filter, the original discrimination type is not kept.
		PropertyDiscriminationType discrType = discriminationTypeParser.parseDeclaration(groups.get(5));
		result.put("discriminationType", discriminationTypePersister.persistObject(discrType.getComplementary()));
		return result;
	}

}

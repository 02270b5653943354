/*
 * Rewrites "DistBT(type,compareTo,lower,higher,distance,discriminationType)" into
 * "(DistLE(...higher...))&(!(DistLE(...lower...)))", meaning within the higher threshold and not
 * within the lower one. getVariableValues maps the six regex groups onto template variables. It
 * also derives the discrimination type used by the negated part.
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

public class PropertyDistanceBetweenToLessOrEqualFilter
	extends RegularExpressionToVariablesFilter {
	private EnumParser<PropertyDiscriminationType> discriminationTypeParser;
	private EnumPersister<PropertyDiscriminationType> discriminationTypePersister;

	public PropertyDistanceBetweenToLessOrEqualFilter() {
		super("DistBT ?\\((.*),(.*),(.*),(.*),(.*),(.*)\\)",
			"(DistLE(@type,@compareTo,@higher,@distance,@discriminationType))&(!(DistLE"
				+ "(@type,@compareTo,@lower,@distance,@complementaryDiscriminationType)))");
		discriminationTypeParser = new EnumParser<>(PropertyDiscriminationType.values());
		discriminationTypePersister = new EnumPersister<>();
	}

	@Override
	public Map<String, String> getVariableValues(List<String> groups)
		throws UnexpectedFormatException {
		Map<String, String> result = new HashMap<>();
		result.put("type", groups.get(1));
		result.put("compareTo", groups.get(2));
		// In the declaration the lower threshold comes before the higher one, while the template
		// puts the higher threshold in the first, non-negated DistLE.
		result.put("lower", groups.get(3));
		result.put("higher", groups.get(4));
		result.put("distance", groups.get(5));
		result.put("discriminationType", groups.get(6));

		// Group 6 must parse as a PropertyDiscriminationType. Its complement is persisted back to
		// text, so the negated lower-bound DistLE uses the complementary discrimination type while
		// the first DistLE keeps the original.
		PropertyDiscriminationType discrType = discriminationTypeParser.parseDeclaration(groups.get(6));
		result.put("complementaryDiscriminationType",
			discriminationTypePersister.persistObject(discrType.getComplementary()));
		return result;
	}

}

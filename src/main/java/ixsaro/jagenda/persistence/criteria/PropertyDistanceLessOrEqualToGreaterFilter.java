/*
 * Rewrites a negated DistLE term, written with "!" or the "¬" sign, into a DistGR term with the
 * same first four arguments and the complementary discrimination type. The base filter matches the
 * pattern, hands its capture groups to getVariableValues, and substitutes the returned map into
 * the @-placeholders of the template.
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

/**
 * Filter transforming from ¬(DistLE(type,compareTo,threshold,distance,discriminationType)) to DistGR(type,compareTo,threshold,distance,complementaryDiscriminationType).
 *
 */
public class PropertyDistanceLessOrEqualToGreaterFilter extends RegularExpressionToVariablesFilter {

	
	/**
	 * Reads the fifth argument as a PropertyDiscriminationType so that the persister below can
	 * write its complement back as text.
	 */
	private EnumParser<PropertyDiscriminationType> discriminationTypeParser;
	private EnumPersister<PropertyDiscriminationType> discriminationTypePersister;
	
	public PropertyDistanceLessOrEqualToGreaterFilter() {
		super("(?:!|\u00ac) ?\\(DistLE ?\\((.*),(.*),(.*),(.*),(.*)\\)\\)", "DistGR(@type,@compareTo,@threshold,@distance,@discriminationType)");
		discriminationTypeParser = new EnumParser<PropertyDiscriminationType>(PropertyDiscriminationType.values());
		discriminationTypePersister = new EnumPersister<PropertyDiscriminationType>();
	}


	@Override
	public Map<String, String> getVariableValues(List<String> groups)
			throws UnexpectedFormatException {
		Map<String, String> result = new HashMap<String, String>();
		result.put("type", groups.get(1));
		result.put("compareTo", groups.get(2));
		result.put("threshold", groups.get(3));
		result.put("distance",groups.get(4));
		PropertyDiscriminationType discrType = discriminationTypeParser.parseDeclaration(groups.get(5));
		// The complement, not the parsed value, fills @discriminationType, so ¬(DistLE(t,c,h,d,X))
		// becomes DistGR(t,c,h,d,Y) where Y is X.getComplementary().
		result.put("discriminationType", discriminationTypePersister.persistObject(discrType.getComplementary()));
		
		return result;
	}
	

}

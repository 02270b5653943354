/*
 * Rewrites OrdGR(type,compareTo,distance,discriminationType) as
 * !(OrdLE(type,compareTo,distance,complement)). The pattern captures the four arguments, and
 * getVariableValues fills the @-placeholders, passing the first three through unchanged.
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
 * Filter to transform a OrdGR(type,compareTo,distance,discriminationType) into !(OrdLE(type,compareTo,distance,discriminationType.COMPLEMENTARY)).
 */
public class PropertyOrderGreaterToLessOrEqualFilter extends RegularExpressionToVariablesFilter {
	
	/**
	 * This enum parser and the persister below are used together to turn the fourth argument into
	 * the text of its complement.
	 */
	private EnumParser<PropertyDiscriminationType> discriminationTypeParser;
	private EnumPersister<PropertyDiscriminationType> discriminationTypePersister;
	
	
	public PropertyOrderGreaterToLessOrEqualFilter() {
		// Only a single optional space may follow OrdGR, and the negation is always written as
		// "!"; the third argument, an order, travels under the variable name distance.
		super("OrdGR"+" ?"+"\\((.*),(.*),(.*),(.*)\\)", "!(OrdLE(@type,@compareTo,@distance,@discriminationType))");
		discriminationTypeParser = new EnumParser<PropertyDiscriminationType>(PropertyDiscriminationType.values());
		discriminationTypePersister = new EnumPersister<PropertyDiscriminationType>();
	}
	
	@Override
	public Map<String, String> getVariableValues(List<String> groups)
			throws UnexpectedFormatException {
		
		Map<String, String> result = new HashMap<String, String>();
		result.put("type", groups.get(1));
		result.put("compareTo", groups.get(2));
		result.put("distance",groups.get(3));
		PropertyDiscriminationType discrType = discriminationTypeParser.parseDeclaration(groups.get(4));
		// The complement, not the parsed value, fills @discriminationType, so OrdGR(T,c,o,X)
		// becomes !(OrdLE(T,c,o,Y)), with Y equal to X.getComplementary().
		result.put("discriminationType",discriminationTypePersister.persistObject(discrType.getComplementary()));

		
		return result;
		
	}



	
	
}

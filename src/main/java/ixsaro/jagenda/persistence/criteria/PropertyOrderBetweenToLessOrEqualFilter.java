/*
 * Expands an OrdBT term into the intersection of two OrdLE terms: the upper bound keeps the given
 * discrimination type, and the negated lower bound takes its complement. For example,
 * OrdBT(T,a,b,d,X) becomes (OrdLE(T,b,d,X))&(!(OrdLE(T,a,d,Y))), with Y the complement of X.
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
 * Filter to transform OrdBT(type,lower,higher,distance,discriminationType) into (OrdLE(type,higher,distance,discriminationType))&(!(OrdLE(type,lower,distance,discriminationType.COMPLEMENTARY)))
 *
 */
public class PropertyOrderBetweenToLessOrEqualFilter extends RegularExpressionToVariablesFilter {

	private EnumParser<PropertyDiscriminationType> discriminationTypeParser;
	private EnumPersister<PropertyDiscriminationType> discriminationTypePersister;
	
	public PropertyOrderBetweenToLessOrEqualFilter() {
		// The groups are type, lower, higher, distance and discrimination type; the distance fills
		// the third argument of both OrdLE terms.
		super("OrdBT"+" ?"+"\\((.*),(.*),(.*),(.*),(.*)\\)", "(OrdLE(@type,@higher,@distance,@discriminationType))&(!(OrdLE(@type,@lower,@distance,@complementaryDiscriminationType)))");
		discriminationTypeParser = new EnumParser<PropertyDiscriminationType>(PropertyDiscriminationType.values());
		discriminationTypePersister = new EnumPersister<PropertyDiscriminationType>();
	}

	@Override
	public Map<String, String> getVariableValues(List<String> groups)
			throws UnexpectedFormatException {
		
		Map<String, String> result = new HashMap<String, String>();
		result.put("type", groups.get(1));
		result.put("lower", groups.get(2));
		result.put("higher", groups.get(3));
		result.put("distance",groups.get(4));
		// The unchanged value is kept for the upper term; the next line parses it again only to
		// derive the complement for the negated lower term.
		result.put("discriminationType", groups.get(5));
		PropertyDiscriminationType discrType = discriminationTypeParser.parseDeclaration(groups.get(5));
		result.put("complementaryDiscriminationType",discriminationTypePersister.persistObject(discrType.getComplementary()));

		
		return result;
		
	}
	
	
}

package ixsaro.jagenda.persistence.criteria;

import ixsaro.jagenda.criteria.IntersectionCriteria;
import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.property.PropertyOrder;
import ixsaro.persistence.parsers.FilterComposedParser;
import ixsaro.persistence.parsers.TypeSpecificParser;

/**
 * Criteria parser for OrdBT(type,lower,higher,distance,discriminationType) criteria, parsed as the intersection
 * of an OrdLE criterion on "higher" and the complement of an OrdLE criterion on "lower".
 * <br><br>
 * TODO version with different types.
 *
 */
public class PropertyOrderBetweenCriteriaParser extends FilterComposedParser<IntersectionCriteria> {

	/**
	 * Constructs the parser from the parsers for the property and the corresponding distance.
	 * @param propertyParser the subitem parser for properties.
	 * @param distanceParser the subitem parser for distances.
	 */
	public PropertyOrderBetweenCriteriaParser(TypeSpecificParser<? extends Property> propertyParser, TypeSpecificParser<? extends PropertyOrder> distanceParser) {
		// The filter turns OrdBT into the & form with a negated OrdLE, which the intersection
		// parser built on the OrdLE parser and its complementary then reads.
		super(new IntersectionCriteriaParser(ComplementaryCriteriaParser.withComplementary(
				new PropertyOrderLessOrEqualCriteriaParser(propertyParser, distanceParser))), new PropertyOrderBetweenToLessOrEqualFilter());
	}

}

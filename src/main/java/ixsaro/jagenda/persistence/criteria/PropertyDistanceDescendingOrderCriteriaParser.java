package ixsaro.jagenda.persistence.criteria;

import ixsaro.jagenda.criteria.InversedCriteria;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.property.PropertyDistance;
import ixsaro.persistence.parsers.FilterComposedParser;
import ixsaro.persistence.parsers.TypeSpecificParser;

/**
 * Object responsible to parse a descending distance order criteria, read as an inversed ascending
 * one, given a property parser, a distance parser and a criteria parser.
 *
 */
public class PropertyDistanceDescendingOrderCriteriaParser
	extends FilterComposedParser<InversedCriteria> {
	public PropertyDistanceDescendingOrderCriteriaParser(
		TypeSpecificParser<? extends Property> propertyParser,
		TypeSpecificParser<? extends PropertyDistance> distanceParser,
		TypeSpecificParser<? extends Criteria> criteriaParser) {
		// Pairs an inversed ascending parser with the filter that maps descending text to
		// ascending text. The result is an InversedCriteria, not a dedicated descending type.
		super(new InversedCriteriaParser(new PropertyDistanceAscendingOrderCriteriaParser(propertyParser,
			distanceParser, criteriaParser)), new PropertyDistanceOrderDescendingToAscendingFilter());
	}
}

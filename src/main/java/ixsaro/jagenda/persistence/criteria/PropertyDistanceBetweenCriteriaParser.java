/*
 * Parses "DistBT(...)" between declarations in two stages. The filter first rewrites the text into
 * an intersection of a DistLE criteria and a negated DistLE. The composed parser then reads that
 * text through an intersection parser whose elements may be plain or complemented DistLE criteria.
 */
package ixsaro.jagenda.persistence.criteria;

import ixsaro.jagenda.criteria.IntersectionCriteria;
import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.property.PropertyDistance;
import ixsaro.persistence.parsers.FilterComposedParser;
import ixsaro.persistence.parsers.TypeSpecificParser;

public class PropertyDistanceBetweenCriteriaParser extends FilterComposedParser<IntersectionCriteria> {

	public PropertyDistanceBetweenCriteriaParser(TypeSpecificParser<? extends Property> propertyParser,
		TypeSpecificParser<? extends PropertyDistance> distanceParser) {
		super(
			new IntersectionCriteriaParser(ComplementaryCriteriaParser.withComplementary(
				new PropertyDistanceLessOrEqualCriteriaParser(propertyParser, distanceParser))),
			new PropertyDistanceBetweenToLessOrEqualFilter());
	}

}

/*
 * Parses "DistGR(type,compareTo,threshold,distance,discriminationType)" declarations. The filter
 * rewrites the text into a negated DistLE with the complementary discrimination type. The
 * complementary parser then reads that result as the complement of a
 * PropertyDistanceLessOrEqualCriteria.
 */
package ixsaro.jagenda.persistence.criteria;

import ixsaro.jagenda.criteria.ComplementaryCriteria;
import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.property.PropertyDistance;
import ixsaro.persistence.parsers.FilterComposedParser;
import ixsaro.persistence.parsers.TypeSpecificParser;

public class PropertyDistanceGreaterCriteriaParser extends FilterComposedParser<ComplementaryCriteria> {

	public PropertyDistanceGreaterCriteriaParser(TypeSpecificParser<? extends Property> propertyParser,
		TypeSpecificParser<? extends PropertyDistance> distanceParser) {
		super(new ComplementaryCriteriaParser(
			new PropertyDistanceLessOrEqualCriteriaParser(propertyParser, distanceParser)),
			new PropertyDistanceGreaterToLessOrEqualFilter());
	}

}

/*
 * Reads OrdGR(type,compareTo,distance,discriminationType) by first rewriting it with
 * PropertyOrderGreaterToLessOrEqualFilter into a negated OrdLE that carries the complementary
 * discrimination type. It then parses that text with a complementary parser around an OrdLE
 * parser, which yields a ComplementaryCriteria.
 */
package ixsaro.jagenda.persistence.criteria;

import ixsaro.jagenda.criteria.ComplementaryCriteria;
import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.property.PropertyOrder;
import ixsaro.persistence.parsers.FilterComposedParser;
import ixsaro.persistence.parsers.TypeSpecificParser;

/**
 * Criterion parser for OrdGR(type,compareTo,distance,discriminationType), parsed as 
 * !(OrdLE(type,compareTo,distance,complementaryDiscriminationType)).
 *
 */
public class PropertyOrderGreaterCriteriaParser extends FilterComposedParser<ComplementaryCriteria> {

	public PropertyOrderGreaterCriteriaParser(TypeSpecificParser<? extends Property> propertyParser, TypeSpecificParser<? extends PropertyOrder> orderParser) {
		super(new ComplementaryCriteriaParser(new PropertyOrderLessOrEqualCriteriaParser(propertyParser, orderParser)), new PropertyOrderGreaterToLessOrEqualFilter());
	}
}

package ixsaro.jagenda.criteria;

import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.PropertyType;
import ixsaro.jagenda.property.PropertyOrder;

/**
 * Non-inclusive lower bound threshold criterion; the complementary of {@link PropertyOrderLessOrEqualCriteria}.
 */
public class PropertyOrderGreaterCriteria extends ComplementaryCriteria{

	/**
	 * Main constructor
	 * @param type - {@link PropertyType} used to select a certain {@link Property}
	 * @param order - {@link PropertyOrder} function used to decide which {@link Property} appears first
	 * @param compareTo - {@link Property} which represents the lower bound (value > compareTo).
	 * @param discriminationType - {@link PropertyDiscriminationType} used to select a certain {@link Property} instance from all the possible ones in an
	 * {@link Annotation}.
	 */
	public PropertyOrderGreaterCriteria(PropertyType type, PropertyOrder order, Property compareTo, PropertyDiscriminationType discriminationType) {
		// The negation of "every property > compareTo" is "some property <= compareTo", so the
		// inner criteria uses the complementary discrimination type.
		super(new PropertyOrderLessOrEqualCriteria(type, order, compareTo, discriminationType.getComplementary()));
	}

}

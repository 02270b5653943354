package ixsaro.jagenda.criteria;

import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.PropertyType;
import ixsaro.jagenda.property.PropertyOrder;

/**
 * Strictly greater than min {@link Property} and less or equal than max property.
 */
public class PropertyOrderBetweenCriteria extends IntersectionCriteria{

	/**
	 * Main constructor for {@link Property} order between.
	 * @param type - {@link PropertyType} to select the {@link Property} in the {@link Annotation}.
	 * @param order - {@link PropertyOrder} used to decide which {@link Annotation} appear first.
	 * @param min - minimum threshold (value > min)
	 * @param max - maximum threshold (value <= max)
	 * @param discriminationType - {@link PropertyDiscriminationType} to decide, based on the {@link Property} declarations in the {@link Annotation} from where
	 * the value comes from.
	 */
	public PropertyOrderBetweenCriteria(PropertyType type, PropertyOrder order, Property min, Property max, PropertyDiscriminationType discriminationType) {
		// Matches min < value <= max by order, both parts using the same discriminationType. For
		// an integer order, min 10 and max 20 accept 11 through 20.
		super(new PropertyOrderLessOrEqualCriteria(type, order, max, discriminationType), new PropertyOrderGreaterCriteria(type, order, min, discriminationType));
	}

}

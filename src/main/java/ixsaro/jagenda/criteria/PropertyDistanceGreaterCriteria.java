package ixsaro.jagenda.criteria;

import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.PropertyType;
import ixsaro.jagenda.property.PropertyDistance;

/**
 * The complementary of {@link PropertyDistanceLessOrEqualCriteria}.
 */
public class PropertyDistanceGreaterCriteria extends ComplementaryCriteria{

	/**
	 * Main constructor
	 * @param type - {@link PropertyType} to be searched for.
	 * @param distance - {@link PropertyDistance} function used to compute the distance between two arbitrary elements.
	 * @param compareTo - The {@link Property} from which the distance is computed.
	 * @param threshold - The minimum threshold for the distance.
	 * @param discr - {@link PropertyDiscriminationType} to be used.
	 */
	public PropertyDistanceGreaterCriteria(PropertyType type, PropertyDistance distance, Property compareTo, double threshold, PropertyDiscriminationType discr) {
		// The negation of "every distance > threshold" is "some distance <= threshold", so the
		// inner criteria takes the complementary discrimination type, not discr itself.
		super(new PropertyDistanceLessOrEqualCriteria(type, distance, compareTo, threshold, discr.getComplementary()));
	}

}

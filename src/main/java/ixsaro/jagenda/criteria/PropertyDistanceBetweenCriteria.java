package ixsaro.jagenda.criteria;

import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.PropertyType;
import ixsaro.jagenda.property.PropertyDistance;

/**
 * Represents all {@link Annotation} which have distance to the compareTo {@link Property} less or equal than maximum threshold and bigger from
 * minimum threshold (less than from the maximum).
 */
public class PropertyDistanceBetweenCriteria extends IntersectionCriteria{
	
	/**
	 * Main constructor
	 * @param type - {@link PropertyType} to look for
	 * @param distance - {@link PropertyDistance} function which calculates the distance of two elements.
	 * @param compareTo - {@link Property} from which the distance is computed.
	 * @param min - minimum threshold (greater than min).
	 * @param max - maximum threshold (less than or equal to max).
	 * @param discr - {@link PropertyDiscriminationType} to used.
	 */
	public PropertyDistanceBetweenCriteria(PropertyType type, PropertyDistance distance, Property compareTo, double min, double max, PropertyDiscriminationType discr){
		// Matches min < distance <= max, both parts sharing type, distance, compareTo and discr.
		// With min 2 and max 5, distances 3 and 5 pass while 2 fails; min >= max leaves no
		// distance passing both.
		super(new PropertyDistanceLessOrEqualCriteria(type, distance, compareTo, max, discr), new PropertyDistanceGreaterCriteria(type, distance, compareTo, min, discr));
	}

}

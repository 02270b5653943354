/*
 * Builds a duration criterion from a reference duration, a measure field and a distance limit,
 * wrapping the duration in a DurationProperty and the field in a DurationDistance before handing
 * them to PropertyDistanceLessOrEqualCriteria.
 */
package ixsaro.jagenda.criteria.time.duration;

import ixsaro.jagenda.criteria.PropertyDiscriminationType;
import ixsaro.jagenda.criteria.PropertyDistanceLessOrEqualCriteria;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.property.time.duration.Duration;
import ixsaro.jagenda.property.time.duration.DurationDistance;
import ixsaro.jagenda.property.time.duration.DurationMeasure;
import ixsaro.jagenda.property.time.duration.DurationProperty;

public class AroundDurationCriteria extends PropertyDistanceLessOrEqualCriteria {

	/**
	 * The discrimination type comes first here, unlike in the sibling duration criteria, which
	 * take it last.
	 */
	public AroundDurationCriteria(PropertyDiscriminationType discriminationType, Duration compareTo, DurationMeasure field, double distance) {
		super(new StringBasedPropertyType("DurationProperty"), new DurationDistance(field), new DurationProperty(compareTo), distance, discriminationType);
	}

}

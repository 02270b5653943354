/*
 * Pairs with LongerDurationCriteria: this one hands the wrapped reference duration and a
 * DurationOrder to PropertyOrderLessOrEqualCriteria, the other hands them to
 * PropertyOrderGreaterCriteria, both under the same DurationProperty type key.
 */
package ixsaro.jagenda.criteria.time.duration;

import ixsaro.jagenda.criteria.PropertyDiscriminationType;
import ixsaro.jagenda.criteria.PropertyOrderLessOrEqualCriteria;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.property.time.duration.Duration;
import ixsaro.jagenda.property.time.duration.DurationOrder;
import ixsaro.jagenda.property.time.duration.DurationProperty;

public class ShorterDurationCriteria extends PropertyOrderLessOrEqualCriteria {

	public ShorterDurationCriteria(Duration compareTo, PropertyDiscriminationType discriminationType) {
		super(new StringBasedPropertyType("DurationProperty"), new DurationOrder(), new DurationProperty(compareTo), discriminationType);
	}
	
}

/*
 * Builds a criterion comparing annotations' duration properties against one reference duration,
 * passing a DurationOrder and the wrapped reference to PropertyOrderGreaterCriteria, so that
 * parent and the ordering decide which durations qualify.
 */
package ixsaro.jagenda.criteria.time.duration;

import ixsaro.jagenda.criteria.PropertyDiscriminationType;
import ixsaro.jagenda.criteria.PropertyOrderGreaterCriteria;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.property.time.duration.Duration;
import ixsaro.jagenda.property.time.duration.DurationOrder;
import ixsaro.jagenda.property.time.duration.DurationProperty;

public class LongerDurationCriteria extends PropertyOrderGreaterCriteria {
	
	public LongerDurationCriteria(Duration compareTo, PropertyDiscriminationType discriminationType) {
		super(new StringBasedPropertyType("DurationProperty"), new DurationOrder(), new DurationProperty(compareTo), discriminationType);
	}

}

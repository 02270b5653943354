/*
 * Builds a range criterion over durations by wrapping the min and max bounds in DurationProperty
 * objects and passing them, with a DurationOrder and the discrimination type, to
 * PropertyOrderBetweenCriteria, in that min-then-max order.
 */
package ixsaro.jagenda.criteria.time.duration;

import ixsaro.jagenda.criteria.PropertyDiscriminationType;
import ixsaro.jagenda.criteria.PropertyOrderBetweenCriteria;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.property.time.duration.Duration;
import ixsaro.jagenda.property.time.duration.DurationOrder;
import ixsaro.jagenda.property.time.duration.DurationProperty;

public class BetweenDurationCriteria extends PropertyOrderBetweenCriteria {

	public BetweenDurationCriteria(Duration min, Duration max, PropertyDiscriminationType discriminationType) {
		super(new StringBasedPropertyType("DurationProperty"), new DurationOrder(), new DurationProperty(min), new DurationProperty(max), discriminationType);
	}

}

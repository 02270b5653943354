/*
 * Builds an urgency criterion from one reference level, wrapping it in an UrgencyProperty and
 * passing it with an UrgencyOrder to PropertyOrderLessOrEqualCriteria, the same parent
 * ShorterDurationCriteria uses for durations.
 */
package ixsaro.jagenda.criteria.urgency;

import ixsaro.jagenda.criteria.PropertyDiscriminationType;
import ixsaro.jagenda.criteria.PropertyOrderLessOrEqualCriteria;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.property.urgency.UrgencyLevel;
import ixsaro.jagenda.property.urgency.UrgencyOrder;
import ixsaro.jagenda.property.urgency.UrgencyProperty;

public class BelowUrgencyCriteria extends PropertyOrderLessOrEqualCriteria {

	public BelowUrgencyCriteria(UrgencyLevel level, PropertyDiscriminationType discriminationType) {
		super(new StringBasedPropertyType("UrgencyProperty"), new UrgencyOrder(), new UrgencyProperty(level), discriminationType);
	}


}

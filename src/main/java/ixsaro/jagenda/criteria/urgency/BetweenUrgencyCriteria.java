/*
 * Builds a range criterion over urgency levels: min and max each become an UrgencyProperty, and
 * PropertyOrderBetweenCriteria receives them with an UrgencyOrder under the UrgencyProperty type
 * key, min first.
 */
package ixsaro.jagenda.criteria.urgency;

import ixsaro.jagenda.criteria.PropertyDiscriminationType;
import ixsaro.jagenda.criteria.PropertyOrderBetweenCriteria;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.property.urgency.UrgencyLevel;
import ixsaro.jagenda.property.urgency.UrgencyOrder;
import ixsaro.jagenda.property.urgency.UrgencyProperty;

public class BetweenUrgencyCriteria extends PropertyOrderBetweenCriteria {

	public BetweenUrgencyCriteria(UrgencyLevel min, UrgencyLevel max, PropertyDiscriminationType discriminationType) {
		super(new StringBasedPropertyType("UrgencyProperty"), new UrgencyOrder(), new UrgencyProperty(min), new UrgencyProperty(max), discriminationType);
	}


}

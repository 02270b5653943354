package ixsaro.jagenda.property.urgency;

import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.property.AbstractPropertyOrder;

/**
 * Determines how to compare the urgency of PropertySets of activities.
 * 
 * @see UrgencyProperty
 * @see AbstractPropertyOrder
 */
public class UrgencyOrder extends AbstractPropertyOrder {
	public UrgencyOrder() {
		super(new StringBasedPropertyType("UrgencyProperty"));
	}

	/**
	 * Both arguments must be UrgencyProperty or the casts throw. Equal levels count as
	 * less-or-equal, e.g. Urgent 50 against Urgent 50 gives true.
	 */
	@Override
	protected boolean isLessOrEqualThanTypeSafe(Property p1, Property p2) {
		UrgencyProperty pp1 = (UrgencyProperty)p1;
		UrgencyProperty pp2 = (UrgencyProperty)p2;
		if(pp1.getLevel().getLevel() <= pp2.getLevel().getLevel())
			return true;
		return false;
	}
}

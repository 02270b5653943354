/*
 * Orders duration properties by total length in seconds, so different unit mixes with equal totals
 * compare as equal in both directions.
 */
package ixsaro.jagenda.property.time.duration;

import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.property.AbstractPropertyOrder;

public class DurationOrder extends AbstractPropertyOrder {

	public DurationOrder() {
		super(new StringBasedPropertyType("DurationProperty"));
	}

	@Override
	protected boolean isLessOrEqualThanTypeSafe(Property p1, Property p2) {

		DurationProperty pp1 = (DurationProperty) p1;
		DurationProperty pp2 = (DurationProperty) p2;

		// Ties return true, as less-or-equal needs.
		if (pp1.getDuration().getInMeasure(DurationMeasure.Second) <= pp2
				.getDuration().getInMeasure(DurationMeasure.Second)) {
			return true;
		} else {
			return false;
		}

	}

}

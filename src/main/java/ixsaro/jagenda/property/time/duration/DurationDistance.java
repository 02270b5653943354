/*
 * Measures the distance between two duration properties as the absolute difference of their
 * lengths in one chosen unit.
 */
package ixsaro.jagenda.property.time.duration;

import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.property.AbstractPropertyDistance;

public class DurationDistance extends AbstractPropertyDistance {

	private DurationMeasure measure;

	public DurationMeasure getMeasure() {
		return measure;
	}

	public DurationDistance(DurationMeasure measure) {
		super(new StringBasedPropertyType("DurationProperty"));
		this.measure = measure;
	}

	@Override
	public double getDistanceTypeSafe(Property p1, Property p2) {

		DurationProperty pp1 = (DurationProperty) p1;
		DurationProperty pp2 = (DurationProperty) p2;

		// Both sides are truncated before subtracting, so in Day 36 and 12 hours give 1.
		return Math.abs(pp1.getDuration().getInMeasure(measure) - pp2.getDuration().getInMeasure(measure));

	}

}

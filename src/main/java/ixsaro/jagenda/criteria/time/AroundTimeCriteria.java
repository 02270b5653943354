package ixsaro.jagenda.criteria.time;

import ixsaro.jagenda.criteria.PropertyDiscriminationType;
import ixsaro.jagenda.criteria.PropertyDistanceLessOrEqualCriteria;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.property.time.Time;
import ixsaro.jagenda.property.time.TimeDistance;
import ixsaro.jagenda.property.time.TimeExpression;
import ixsaro.jagenda.property.time.TimeExpressionProperty;
import ixsaro.jagenda.property.time.TimeFrame;
import ixsaro.jagenda.property.time.duration.DurationMeasure;

/**
 * Matches {@link PropertyDiscriminationType#Yes} when the property value is
 * within the given range of the value, otherwise that results into
 * {@link PropertyDiscriminationType#No}.
 * 
 */
public class AroundTimeCriteria extends PropertyDistanceLessOrEqualCriteria {

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param selection
	 *            the selection of the values to compare
	 * @param compareTo
	 *            value to compare Property values to
	 * @param field
	 *            duration measure in which the distance is given
	 * @param discrimination
	 *            discrimination
	 * @param distance
	 *            distance
	 */
	public AroundTimeCriteria(TimeFrame selection, TimeExpression compareTo, DurationMeasure field, PropertyDiscriminationType discrimination,
			double distance) {
		// The superclass takes distance before discrimination, so the arguments are reordered
		// here. The bound is inclusive: with a distance of 2, a value exactly 2 units of field
		// away still matches.
		super(new StringBasedPropertyType("TimeExpressionProperty"), new TimeDistance(field, selection), new TimeExpressionProperty(compareTo),
				distance, discrimination);
	}

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param compareTo
	 *            value to compare Property values to
	 * @param field
	 *            duration measure in which the distance is given
	 * @param discrimination
	 *            discrimination
	 * @param distance
	 *            distance
	 */
	public AroundTimeCriteria(Time compareTo, DurationMeasure field, PropertyDiscriminationType discrimination, double distance) {
		// This defaults to TimeFrame.All. The distance is counted in units of field, not in a
		// fixed unit, so 2 means two of whatever field measures.
		this(TimeFrame.All, compareTo, field, discrimination, distance);
	}
}

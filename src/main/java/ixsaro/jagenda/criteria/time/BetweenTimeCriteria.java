package ixsaro.jagenda.criteria.time;

import ixsaro.jagenda.criteria.PropertyDiscriminationType;
import ixsaro.jagenda.criteria.PropertyOrderBetweenCriteria;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.property.time.Time;
import ixsaro.jagenda.property.time.TimeExpression;
import ixsaro.jagenda.property.time.TimeExpressionProperty;
import ixsaro.jagenda.property.time.TimeFrame;
import ixsaro.jagenda.property.time.TimeOrder;

/**
 * Matches {@link PropertyDiscriminationType#Yes} when the property value is
 * within the given range, otherwise {@link PropertyDiscriminationType#No}.
 * 
 */
public class BetweenTimeCriteria extends PropertyOrderBetweenCriteria {

	/**
	 * BetweenTimeCriteria constructor, creates a new instance.
	 * 
	 * @param selection
	 *            selection to compare against
	 * @param min
	 *            minimum value to compare Property values to
	 * @param max
	 *            maximum value to compare Property values to
	 * @param discrimination
	 *            discrimination
	 */
	public BetweenTimeCriteria(TimeFrame selection, TimeExpression min, TimeExpression max, PropertyDiscriminationType discrimination) {
		// min and max keep the given order and are not checked or swapped here. TimeOrder built
		// from selection compares both bounds and each property value in the same frame.
		super(new StringBasedPropertyType("TimeExpressionProperty"), new TimeOrder(selection), new TimeExpressionProperty(min),
				new TimeExpressionProperty(max), discrimination);
	}

	/**
	 * BetweenTimeCriteria constructor, creates a new instance.
	 * 
	 * @param min
	 *            minimum value to compare Property values to
	 * @param max
	 *            maximum value to compare Property values to
	 * @param discrimination
	 *            discrimination
	 */
	public BetweenTimeCriteria(Time min, Time max, PropertyDiscriminationType discrimination) {
		// Both bounds are compared over TimeFrame.All, with each Time used as a TimeExpression.
		this(TimeFrame.All, min, max, discrimination);
	}
}

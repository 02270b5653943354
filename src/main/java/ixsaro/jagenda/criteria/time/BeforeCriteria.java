package ixsaro.jagenda.criteria.time;

import ixsaro.jagenda.criteria.PropertyDiscriminationType;
import ixsaro.jagenda.criteria.PropertyOrderLessOrEqualCriteria;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.property.time.Time;
import ixsaro.jagenda.property.time.TimeExpression;
import ixsaro.jagenda.property.time.TimeExpressionProperty;
import ixsaro.jagenda.property.time.TimeFrame;
import ixsaro.jagenda.property.time.TimeOrder;

/**
 * Matches {@link PropertyDiscriminationType#Yes} when the property value is
 * less or equal to the value, {@link PropertyDiscriminationType#No} when the
 * value is greater than that value.
 * 
 */
public class BeforeCriteria extends PropertyOrderLessOrEqualCriteria {

	/**
	 * BeforeCriteria constructor, creates a new instance.
	 * 
	 * @param selection
	 *            selection to compare against
	 * @param compareTo
	 *            value to compare Property values to
	 * @param discrimination
	 *            discrimination
	 */
	public BeforeCriteria(TimeFrame selection, TimeExpression compareTo, PropertyDiscriminationType discrimination) {
		// The bound is inclusive, so a value equal to compareTo counts as before. Before and After
		// on the same value and frame therefore split all values without overlap.
		super(new StringBasedPropertyType("TimeExpressionProperty"), new TimeOrder(selection), new TimeExpressionProperty(compareTo),
				discrimination);
	}

	/**
	 * BeforeCriteria constructor, creates a new instance.
	 * 
	 * @param compareTo
	 *            value to compare Property values to
	 * @param discrimination
	 *            discrimination
	 */
	public BeforeCriteria(Time compareTo, PropertyDiscriminationType discrimination) {
		// A Time is accepted as a TimeExpression and is compared over TimeFrame.All. Use the other
		// constructor to narrow the frame.
		this(TimeFrame.All, compareTo, discrimination);
	}
}

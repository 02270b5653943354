package ixsaro.jagenda.criteria.time;

import ixsaro.jagenda.criteria.PropertyDiscriminationType;
import ixsaro.jagenda.criteria.PropertyOrderGreaterCriteria;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.property.time.Time;
import ixsaro.jagenda.property.time.TimeExpression;
import ixsaro.jagenda.property.time.TimeExpressionProperty;
import ixsaro.jagenda.property.time.TimeFrame;
import ixsaro.jagenda.property.time.TimeOrder;

/**
 * Matches {@link PropertyDiscriminationType#Yes} when the property value is
 * greater than the value, {@link PropertyDiscriminationType#No} when the value
 * is less or equal that than the value.
 * 
 */
public class AfterCriteria extends PropertyOrderGreaterCriteria {

	/**
	 * AfterCriteria constructor, creates a new instance.
	 * 
	 * @param selection
	 *            selection to compare against
	 * @param compareTo
	 *            value to compare Property values to
	 * @param discrimination
	 *            discrimination
	 */
	public AfterCriteria(TimeFrame selection, TimeExpression compareTo, PropertyDiscriminationType discrimination) {
		// The comparison is strictly greater, so a value equal to compareTo is not after it;
		// BeforeCriteria counts that value. TimeOrder applies the selection frame to both sides of
		// the comparison.
		super(new StringBasedPropertyType("TimeExpressionProperty"), new TimeOrder(selection), new TimeExpressionProperty(compareTo),
				discrimination);
	}

	/**
	 * AfterCriteria constructor, creates a new instance.
	 * 
	 * @param compareTo
	 *            value to compare Property values to
	 * @param discrimination
	 *            discrimination
	 */
	public AfterCriteria(Time compareTo, PropertyDiscriminationType discrimination) {
		// A Time is accepted where a TimeExpression is expected and is compared over
		// TimeFrame.All. Use the other constructor to narrow the frame.
		this(TimeFrame.All, compareTo, discrimination);
	}
}

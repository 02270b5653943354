/*
 * Wraps another criterion so its results are ordered by duration, supplying
 * PropertyOrderDescendingOrderCriteria with the DurationProperty type key and a DurationOrder; the
 * selection type is passed through unchanged.
 */
package ixsaro.jagenda.criteria.time.duration;

import ixsaro.jagenda.criteria.PropertyOrderDescendingOrderCriteria;
import ixsaro.jagenda.criteria.PropertyOrderSelectionType;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.property.time.duration.DurationOrder;

public class OrderByDurationDescendingCriteria extends PropertyOrderDescendingOrderCriteria {

	public OrderByDurationDescendingCriteria(Criteria subCriteria, PropertyOrderSelectionType selectionType) {
		super(subCriteria, new StringBasedPropertyType("DurationProperty"), new DurationOrder(), selectionType);
	}
	
}

/*
 * Wraps another criterion so its results are ordered by duration, supplying
 * PropertyOrderAscendingOrderCriteria with the DurationProperty type key and a DurationOrder; the
 * selection type is passed through unchanged.
 */
package ixsaro.jagenda.criteria.time.duration;

import ixsaro.jagenda.criteria.PropertyOrderAscendingOrderCriteria;
import ixsaro.jagenda.criteria.PropertyOrderSelectionType;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.property.time.duration.DurationOrder;

public class OrderByDurationAscendingCriteria extends PropertyOrderAscendingOrderCriteria {

	public OrderByDurationAscendingCriteria(Criteria subCriteria, PropertyOrderSelectionType selectionType) {
		super(subCriteria, new StringBasedPropertyType("DurationProperty"), new DurationOrder(), selectionType);
	}
	
}

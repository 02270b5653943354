/*
 * Wraps another criterion so its results are ordered through PropertyOrderAscendingOrderCriteria,
 * using the UrgencyProperty type key and an UrgencyOrder; the selection type is passed through
 * unchanged.
 */
package ixsaro.jagenda.criteria.urgency;

import ixsaro.jagenda.criteria.PropertyOrderAscendingOrderCriteria;
import ixsaro.jagenda.criteria.PropertyOrderSelectionType;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.property.urgency.UrgencyOrder;

public class OrderByUrgencyAscendingCriteria extends
		PropertyOrderAscendingOrderCriteria {

	public OrderByUrgencyAscendingCriteria(Criteria subCriteria,
			PropertyOrderSelectionType selectionType) {
		super(subCriteria, new StringBasedPropertyType("UrgencyProperty"), new UrgencyOrder(),
				selectionType);
	}

}

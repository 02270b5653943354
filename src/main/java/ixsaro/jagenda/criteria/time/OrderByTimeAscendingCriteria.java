package ixsaro.jagenda.criteria.time;

import ixsaro.jagenda.criteria.PropertyOrderAscendingOrderCriteria;
import ixsaro.jagenda.criteria.PropertyOrderSelectionType;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.property.time.TimeFrame;
import ixsaro.jagenda.property.time.TimeOrder;

/**
 * Orders Properties in ascending order by Time
 * 
 */
public class OrderByTimeAscendingCriteria extends PropertyOrderAscendingOrderCriteria {

	/**
	 * OrderByTimeAscendingCriteria constructor, creates a new instance.
	 * 
	 * @param selection
	 *            selection
	 * @param sub
	 *            sub criteria
	 * @param selectionType
	 *            selection type
	 */
	public OrderByTimeAscendingCriteria(TimeFrame selection, Criteria sub, PropertyOrderSelectionType selectionType) {
		// The superclass takes the sub criteria first, so the order of the arguments differs from
		// this constructor. The selection only configures TimeOrder.
		super(sub, new StringBasedPropertyType("TimeExpressionProperty"), new TimeOrder(selection), selectionType);
	}

	/**
	 * OrderByTimeAscendingCriteria constructor, creates a new instance.
	 * 
	 * @param sub
	 *            sub criteria
	 * @param selectionType
	 *            selection type
	 */
	public OrderByTimeAscendingCriteria(Criteria sub, PropertyOrderSelectionType selectionType) {
		// Without a selection, ordering compares times across TimeFrame.All.
		this(TimeFrame.All, sub, selectionType);
	}
}

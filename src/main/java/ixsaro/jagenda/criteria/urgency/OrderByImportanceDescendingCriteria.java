/*
 * Wraps another criterion so its results are ordered through PropertyOrderDescendingOrderCriteria,
 * using the ImportanceProperty type key and an ImportanceOrder; the selection type is passed
 * through unchanged.
 */
package ixsaro.jagenda.criteria.urgency;

import ixsaro.jagenda.criteria.PropertyOrderDescendingOrderCriteria;
import ixsaro.jagenda.criteria.PropertyOrderSelectionType;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.property.importance.ImportanceOrder;

public class OrderByImportanceDescendingCriteria extends
		PropertyOrderDescendingOrderCriteria {

	public OrderByImportanceDescendingCriteria(Criteria subCriteria,
			PropertyOrderSelectionType selectionType) {
		super(subCriteria, new StringBasedPropertyType("ImportanceProperty"), new ImportanceOrder(),
				selectionType);
	}

}

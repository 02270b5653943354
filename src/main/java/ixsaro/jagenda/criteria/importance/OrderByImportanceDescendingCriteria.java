/*
 * Sorts the results of a sub criteria by importance in descending ImportanceOrder, the reverse of
 * OrderByImportanceAscendingCriteria.
 */
package ixsaro.jagenda.criteria.importance;

import ixsaro.jagenda.criteria.PropertyOrderDescendingOrderCriteria;
import ixsaro.jagenda.criteria.PropertyOrderSelectionType;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.property.importance.ImportanceOrder;

public class OrderByImportanceDescendingCriteria extends PropertyOrderDescendingOrderCriteria {

	/**
	 * OrderByImportanceDescendingCriteria constructor, creates a new instance.
	 * 
	 * @param subCriteria
	 *            subCriteria
	 * @param selection
	 *            selection
	 */
	public OrderByImportanceDescendingCriteria(Criteria subCriteria, PropertyOrderSelectionType selection) {

		// It takes the same arguments as the ascending class, so only the choice of parent class
		// sets the direction. The sub criteria is passed first and evaluated by the parent.
		super(subCriteria, new StringBasedPropertyType("ImportanceProperty"), new ImportanceOrder(), selection);
	}
}

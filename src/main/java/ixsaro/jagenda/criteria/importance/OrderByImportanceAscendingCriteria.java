/*
 * Sorts the results of a sub criteria by importance in ascending ImportanceOrder, reading only
 * properties stored under the "ImportanceProperty" type key.
 */
package ixsaro.jagenda.criteria.importance;

import ixsaro.jagenda.criteria.PropertyOrderAscendingOrderCriteria;
import ixsaro.jagenda.criteria.PropertyOrderSelectionType;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.property.importance.ImportanceOrder;

public class OrderByImportanceAscendingCriteria extends PropertyOrderAscendingOrderCriteria {

	/**
	 * OrderByImportanceAscendingCriteria constructor, creates a new instance.
	 * 
	 * @param subCriteria
	 *            subCriteria
	 * @param selection
	 *            selection
	 */
	public OrderByImportanceAscendingCriteria(Criteria subCriteria, PropertyOrderSelectionType selection) {

		// Unlike the filtering classes, no reference level is passed, because ordering compares
		// the properties with each other. The selection type is handed on unchanged.
		super(subCriteria, new StringBasedPropertyType("ImportanceProperty"), new ImportanceOrder(), selection);
	}
}

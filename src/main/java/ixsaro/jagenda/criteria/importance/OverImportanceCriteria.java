/*
 * Filters items by importance with the strictly greater rule of its parent, the counterpart of
 * BelowImportanceCriteria: a level equal to the given one falls on the below side.
 */
package ixsaro.jagenda.criteria.importance;

import ixsaro.jagenda.criteria.PropertyDiscriminationType;
import ixsaro.jagenda.criteria.PropertyOrderGreaterCriteria;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.property.importance.ImportanceLevel;
import ixsaro.jagenda.property.importance.ImportanceOrder;
import ixsaro.jagenda.property.importance.ImportanceProperty;

public class OverImportanceCriteria extends PropertyOrderGreaterCriteria {

	/**
	 * OverImportanceCriteria constructor, creates a new instance.
	 * 
	 * @param level
	 *            level
	 * @param discrimination
	 *            discrimination
	 */
	public OverImportanceCriteria(ImportanceLevel level, PropertyDiscriminationType discrimination) {
		// The same type key and order are used as in BelowImportanceCriteria, so the two classes
		// with one level split the values between them.
		super(new StringBasedPropertyType("ImportanceProperty"), new ImportanceOrder(), new ImportanceProperty(level), discrimination);
	}
}

/*
 * Filters items by importance, comparing each importance property against one fixed level with the
 * less-or-equal rule of its parent, so a level equal to the given one also counts as below it.
 */
package ixsaro.jagenda.criteria.importance;

import ixsaro.jagenda.criteria.PropertyDiscriminationType;
import ixsaro.jagenda.criteria.PropertyOrderLessOrEqualCriteria;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.property.importance.ImportanceLevel;
import ixsaro.jagenda.property.importance.ImportanceOrder;
import ixsaro.jagenda.property.importance.ImportanceProperty;

public class BelowImportanceCriteria extends PropertyOrderLessOrEqualCriteria {

	/**
	 * BelowImportanceCriteria constructor, creates a new instance.
	 * 
	 * @param level
	 *            level
	 * @param discrimination
	 *            discrimination
	 */
	public BelowImportanceCriteria(ImportanceLevel level, PropertyDiscriminationType discrimination) {
		// The level is wrapped in an ImportanceProperty so ImportanceOrder can compare it with
		// stored values of the same type key.
		super(new StringBasedPropertyType("ImportanceProperty"), new ImportanceOrder(), new ImportanceProperty(level), discrimination);
	}
}

/*
 * Filters items by importance, keeping those whose level lies between a lower and an upper bound
 * under ImportanceOrder.
 */
package ixsaro.jagenda.criteria.importance;

import ixsaro.jagenda.criteria.PropertyDiscriminationType;
import ixsaro.jagenda.criteria.PropertyOrderBetweenCriteria;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.property.importance.ImportanceLevel;
import ixsaro.jagenda.property.importance.ImportanceOrder;
import ixsaro.jagenda.property.importance.ImportanceProperty;

/**
 * Works like BetweenTimeCriteria, but uses a fixed importance scale with no time frame.
 */
public class BetweenImportanceCriteria extends PropertyOrderBetweenCriteria {

	/**
	 * BetweenImportanceCriteria constructor, creates a new instance.
	 * 
	 * @param min
	 *            minValue
	 * @param max
	 *            maxvalue
	 * @param discrimination
	 *            discrimination
	 */
	public BetweenImportanceCriteria(ImportanceLevel min, ImportanceLevel max, PropertyDiscriminationType discrimination) {
		// Both bounds are wrapped as ImportanceProperty values and compared through one shared
		// ImportanceOrder. Nothing here checks that min is not above max, so any handling of that
		// case rests with the parent class.
		super(new StringBasedPropertyType("ImportanceProperty"), new ImportanceOrder(), new ImportanceProperty(min), new ImportanceProperty(
				max), discrimination);
	}
}

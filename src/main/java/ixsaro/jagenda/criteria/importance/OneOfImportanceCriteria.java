package ixsaro.jagenda.criteria.importance;

import java.util.HashSet;
import java.util.Set;

import ixsaro.jagenda.criteria.InCriteria;
import ixsaro.jagenda.criteria.PropertyDiscriminationType;
import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.property.importance.ImportanceLevel;
import ixsaro.jagenda.property.importance.ImportanceProperty;

/**
 * Unlike the range criteria, this one needs no ImportanceOrder, because each level is matched by
 * membership in the set.
 */
public class OneOfImportanceCriteria extends InCriteria {
	/**
	 * OneOfImportanceCriteria constructor, creates a new instance.
	 * 
	 * @param values
	 *            set of importance levels
	 * @param discrimination
	 *            discrimination
	 */
	public OneOfImportanceCriteria(Set<ImportanceLevel> values, PropertyDiscriminationType discrimination) {
		super(new StringBasedPropertyType("ImportanceProperty"), getPropertySet(values), discrimination);
	}

	/**
	 * Wraps each importance level into an ImportanceProperty.
	 * 
	 * @param set
	 *            importance levels
	 * @return Set of properties
	 */
	private static Set<Property> getPropertySet(Set<ImportanceLevel> set) {
		// A new set is built, so later changes to the caller's set do not affect this criteria. An
		// empty input gives an empty set.
		Set<Property> result = new HashSet<Property>();
		// A null set throws a NullPointerException here.
		for (ImportanceLevel l : set) {
			result.add(new ImportanceProperty(l));
		}
		return result;
	}
}

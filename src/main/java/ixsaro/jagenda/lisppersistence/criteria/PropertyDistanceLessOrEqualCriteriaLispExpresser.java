/*
 * Writes a PropertyDistanceLessOrEqualCriteria as five Lisp expression parameters, in the order
 * PropertyDistanceLessOrEqualCriteriaLispObjectifier casts them. It uses a lazily created shared
 * instance.
 */
package ixsaro.jagenda.lisppersistence.criteria;

import java.util.List;
import java.util.Vector;

import ixsaro.jagenda.criteria.PropertyDistanceLessOrEqualCriteria;
import ixsaro.persistence.lispsyntax.objectifier.LispExpresser;
import ixsaro.persistence.persisters.UnpersistableObjectException;

public class PropertyDistanceLessOrEqualCriteriaLispExpresser 
		implements LispExpresser<PropertyDistanceLessOrEqualCriteria> {

	private static PropertyDistanceLessOrEqualCriteriaLispExpresser instance = 
		null;
	
	private PropertyDistanceLessOrEqualCriteriaLispExpresser() {}
	
	public static PropertyDistanceLessOrEqualCriteriaLispExpresser getInstance() {
		if (instance == null) {
			instance = new PropertyDistanceLessOrEqualCriteriaLispExpresser();
		}
		return instance;
	}
	
	@Override
	public List<?> expressObject(PropertyDistanceLessOrEqualCriteria object)
			throws UnpersistableObjectException {
		/*
		 *ixsaro.jagenda.lisppersistence.criteria.
		 * PropertyDistanceLessOrEqualCriteriaLispObjectifier(,
		 * PropertyType,Property,PropertyDistance,Double,
		 * PropertyDiscriminationType)
		 */
		List<Object> result = new Vector<Object>(5);
		// The first three entries mirror the distance ascending-order expresser: type, compared
		// property, distance. Index 3 is the threshold, read back as a Double, and index 4 is the
		// discrimination type.
		result.add(object.getType());
		result.add(object.getCompareTo());
		result.add(object.getDistance());
		result.add(object.getThreshold());
		result.add(object.getDiscriminationType());
		return result;
	}

}

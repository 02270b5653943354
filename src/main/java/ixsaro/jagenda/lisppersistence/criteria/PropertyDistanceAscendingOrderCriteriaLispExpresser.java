/*
 * Writes a PropertyDistanceAscendingOrderCriteria out as the five parameters of its Lisp
 * expression, in the order PropertyDistanceAscendingOrderCriteriaLispObjectifier reads them back.
 * It works through one lazily created shared instance.
 */
package ixsaro.jagenda.lisppersistence.criteria;

import java.util.List;
import java.util.Vector;

import ixsaro.jagenda.criteria.PropertyDistanceAscendingOrderCriteria;
import ixsaro.persistence.lispsyntax.objectifier.LispExpresser;
import ixsaro.persistence.persisters.UnpersistableObjectException;

public class PropertyDistanceAscendingOrderCriteriaLispExpresser 
implements LispExpresser<PropertyDistanceAscendingOrderCriteria>{

	private static PropertyDistanceAscendingOrderCriteriaLispExpresser 
	instance = null;
	
	private PropertyDistanceAscendingOrderCriteriaLispExpresser() {}
	
	public static PropertyDistanceAscendingOrderCriteriaLispExpresser
		getInstance() {
		if (instance == null) {
			instance = new PropertyDistanceAscendingOrderCriteriaLispExpresser();
		}
		return instance;
	}
	
	@Override
	public List<?> expressObject(PropertyDistanceAscendingOrderCriteria object)
	throws UnpersistableObjectException {
		/*
		 *ixsaro.jagenda.lisppersistence.criteria.
		 * PropertyDistanceAscendingOrderCriteriaLispObjectifier(,PropertyType,
		 * Property,PropertyDistance,PropertyOrderSelectionType, Criteria)
		 */
		List<Object> result = new Vector<Object>(5);
		// Order matters here: index 0 is the type, 1 the compared property, 2 the distance, 3 the
		// selection type and 4 the sub-criteria. Swapping two entries would make the objectifier
		// cast the wrong value at that position.
		result.add(object.getType());
		result.add(object.getCompareTo());
		result.add(object.getDistance());
		result.add(object.getSelectionType());
		result.add(object.getSubCriteria());
		return result;
	}

}

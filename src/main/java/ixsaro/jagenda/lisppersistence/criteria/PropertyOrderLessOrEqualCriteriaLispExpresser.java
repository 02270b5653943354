/*
 * Writes a PropertyOrderLessOrEqualCriteria as four Lisp expression parameters, in the order
 * PropertyOrderLessOrEqualCriteriaLispObjectifier casts them back. It uses a lazily created shared
 * instance.
 */
package ixsaro.jagenda.lisppersistence.criteria;

import java.util.List;
import java.util.Vector;

import ixsaro.jagenda.criteria.PropertyOrderLessOrEqualCriteria;
import ixsaro.persistence.lispsyntax.objectifier.LispExpresser;
import ixsaro.persistence.persisters.UnpersistableObjectException;

public class PropertyOrderLessOrEqualCriteriaLispExpresser implements
		LispExpresser<PropertyOrderLessOrEqualCriteria> {

	private static PropertyOrderLessOrEqualCriteriaLispExpresser instance	= null;
	
	private PropertyOrderLessOrEqualCriteriaLispExpresser() {}
	
	public static PropertyOrderLessOrEqualCriteriaLispExpresser getInstance() {
		if (instance == null) {
			instance = new PropertyOrderLessOrEqualCriteriaLispExpresser();
		}
		return instance;
	}
	
	@Override
	public List<?> expressObject(PropertyOrderLessOrEqualCriteria object)
	throws UnpersistableObjectException {
		/*
		 * ixsaro.jagenda.lisppersistence.criteria.
		 * PropertyOrderLessOrEqualCriteriaLispObjectifier(
		 * ,PropertyType,Property,PropertyOrder,PropertyDiscriminationType)
		 */
		List<Object> result = new Vector<Object>(4);
		// Index 0 is the type, 1 the compared property, 2 the order and 3 the discrimination type.
		// There is no threshold here, unlike the distance less-or-equal form.
		result.add(object.getType());
		result.add(object.getCompareTo());
		result.add(object.getOrder());
		result.add(object.getDiscriminationType());
		return result;
	}

}

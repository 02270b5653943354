/*
 * Writes a PropertyOrderAscendingOrderCriteria out as four Lisp expression parameters, in the
 * order PropertyOrderAscendingOrderCriteriaLispObjectifier reads them. It works through a shared
 * instance made on first use.
 */
package ixsaro.jagenda.lisppersistence.criteria;

import java.util.List;
import java.util.Vector;

import ixsaro.jagenda.criteria.PropertyOrderAscendingOrderCriteria;
import ixsaro.persistence.lispsyntax.objectifier.LispExpresser;
import ixsaro.persistence.persisters.UnpersistableObjectException;

public class PropertyOrderAscendingOrderCriteriaLispExpresser implements
		LispExpresser<PropertyOrderAscendingOrderCriteria> {

	private static PropertyOrderAscendingOrderCriteriaLispExpresser instance = null;
	
	private PropertyOrderAscendingOrderCriteriaLispExpresser() {}
	
	public static PropertyOrderAscendingOrderCriteriaLispExpresser getInstance() {
		if (instance == null) {
			instance = new PropertyOrderAscendingOrderCriteriaLispExpresser();
		}
		return instance;
	}
	
	@Override
	public List<?> expressObject(PropertyOrderAscendingOrderCriteria object)
	throws UnpersistableObjectException {
		/*
		 * ixsaro.jagenda.lisppersistence.criteria.
		 * PropertyOrderAscendingOrderCriteriaLispObjectifier(,
		 * PropertyType,PropertyOrder,PropertyOrderSelectionType,Criteria)
		 */
		List<Object> result = new Vector<Object>(4);
		// Unlike the distance variants, there is no compared property. Index 0 is the type, 1 the
		// order, 2 the selection type and 3 the sub-criteria, four entries in all.
		result.add(object.getType());
		result.add(object.getOrder());
		result.add(object.getSelectionType());
		result.add(object.getSubCriteria());
		return result;
	}

}

/*
 * Writes a PropertyValueCriteria as two Lisp expression parameters, its property type followed by
 * its value, through one lazily created shared instance.
 */
package ixsaro.jagenda.lisppersistence.criteria;

import java.util.List;
import java.util.Vector;

import ixsaro.jagenda.criteria.PropertyValueCriteria;
import ixsaro.persistence.lispsyntax.objectifier.LispExpresser;
import ixsaro.persistence.persisters.UnpersistableObjectException;

public class PropertyValueCriteriaLispExpresser implements
		LispExpresser<PropertyValueCriteria> {

	private static PropertyValueCriteriaLispExpresser instance = null;
	
	private PropertyValueCriteriaLispExpresser() {}
	
	
	public static PropertyValueCriteriaLispExpresser getInstance() {
		if (instance == null) {
			instance = new PropertyValueCriteriaLispExpresser();
		}
		return instance;
	}
	
	@Override
	public List<?> expressObject(PropertyValueCriteria object)
	throws UnpersistableObjectException{
		// Type goes at index 0 and value at index 1, the order in which
		// PropertyValueCriteriaLispObjectifier casts them back as PropertyType and Property.
		List<Object> result = new Vector<Object>(2);
		result.add(object.getType());
		result.add(object.getValue());
		return result;
	}

}

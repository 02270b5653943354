/*
 * Rebuilds a PropertyValueCriteria from two parameters, a property type and a property, passed
 * straight to the constructor in list order. The Class array for the superclass names those two
 * types in the same positions. A single instance is made on the first getInstance call.
 */
package ixsaro.jagenda.lisppersistence.criteria;

import java.util.List;

import ixsaro.jagenda.criteria.PropertyValueCriteria;
import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.PropertyType;
import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class PropertyValueCriteriaLispObjectifier extends
		AbstractLispObjectifier<PropertyValueCriteria> {

	private static PropertyValueCriteriaLispObjectifier instance = null;
	
	private PropertyValueCriteriaLispObjectifier() {
		super(new Class[] {PropertyType.class, Property.class});
	}

	public static PropertyValueCriteriaLispObjectifier getInstance() {
		if (instance == null) {
			instance = new PropertyValueCriteriaLispObjectifier();
		}
		return instance;
	}
	
	@Override
	public PropertyValueCriteria objectifyExpressionCheckedTypes(
			List<?> parameters) throws UnparseableDeclarationException {
		// Here list order and constructor order agree, so unlike the other property criteria
		// objectifiers no reordering is needed.
		PropertyType pt = (PropertyType) parameters.get(0);
		Property prop = (Property)parameters.get(1);
		return new PropertyValueCriteria(pt, prop);
	}

}

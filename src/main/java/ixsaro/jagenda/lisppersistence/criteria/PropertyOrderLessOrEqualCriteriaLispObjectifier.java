/*
 * Rebuilds a PropertyOrderLessOrEqualCriteria from four parameters: property type, compared
 * property, property order and discrimination type. The superclass receives those four classes in
 * the order they are cast below, which is also the order the matching expresser writes them.
 * getInstance builds the single instance on its first call.
 */
package ixsaro.jagenda.lisppersistence.criteria;

import java.util.List;

import ixsaro.jagenda.criteria.PropertyDiscriminationType;
import ixsaro.jagenda.criteria.PropertyOrderLessOrEqualCriteria;
import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.PropertyType;
import ixsaro.jagenda.property.PropertyOrder;
import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class PropertyOrderLessOrEqualCriteriaLispObjectifier extends
		AbstractLispObjectifier<PropertyOrderLessOrEqualCriteria> {

	private static PropertyOrderLessOrEqualCriteriaLispObjectifier instance = 
		null;
	
	private PropertyOrderLessOrEqualCriteriaLispObjectifier() {
		super(new Class[] {
				PropertyType.class,
							Property.class,
							PropertyOrder.class,
							PropertyDiscriminationType.class});
	}

	public static PropertyOrderLessOrEqualCriteriaLispObjectifier getInstance() {
		if (instance == null) {
			instance = new PropertyOrderLessOrEqualCriteriaLispObjectifier();
		}
		return instance;
	}
	
	@Override
	public PropertyOrderLessOrEqualCriteria objectifyExpressionCheckedTypes(
			List<?> parameters) throws UnparseableDeclarationException {
		PropertyType pt = (PropertyType) parameters.get(0);
		Property prop = (Property) parameters.get(1);
		PropertyOrder order = (PropertyOrder) parameters.get(2);
		PropertyDiscriminationType discrType = 
				(PropertyDiscriminationType) parameters.get(3);
		// The constructor order is type, order, property, discrimination type, so property and
		// order trade places relative to the list indexes.
		return new PropertyOrderLessOrEqualCriteria(pt, order, prop, discrType);
	}

}

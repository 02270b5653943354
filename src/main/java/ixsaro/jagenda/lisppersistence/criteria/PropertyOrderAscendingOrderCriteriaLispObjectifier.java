/*
 * Rebuilds a PropertyOrderAscendingOrderCriteria from four parameters: property type, property
 * order, order selection type and sub-criteria. The Class array given to the superclass names them
 * in the same positions the method casts them and the matching expresser writes them. getInstance
 * makes the one instance lazily.
 */
package ixsaro.jagenda.lisppersistence.criteria;

import java.util.List;

import ixsaro.jagenda.criteria.PropertyOrderAscendingOrderCriteria;
import ixsaro.jagenda.criteria.PropertyOrderSelectionType;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.engine.PropertyType;
import ixsaro.jagenda.property.PropertyOrder;
import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class PropertyOrderAscendingOrderCriteriaLispObjectifier extends
		AbstractLispObjectifier<PropertyOrderAscendingOrderCriteria> {

	private static PropertyOrderAscendingOrderCriteriaLispObjectifier
		instance = null;
	
	private PropertyOrderAscendingOrderCriteriaLispObjectifier() {
		super(
				new Class[] { PropertyType.class,
							PropertyOrder.class,
							PropertyOrderSelectionType.class,
							Criteria.class});
	}
	

	public static PropertyOrderAscendingOrderCriteriaLispObjectifier getInstance() {
		if (instance == null) {
			instance = new PropertyOrderAscendingOrderCriteriaLispObjectifier();
		}
		return instance;
	}
	
	@Override
	public PropertyOrderAscendingOrderCriteria objectifyExpressionCheckedTypes(
			List<?> parameters) throws UnparseableDeclarationException {
		// Reads by fixed index, so the list needs at least four entries.
		PropertyType pt = (PropertyType) parameters.get(0);
		PropertyOrder order = (PropertyOrder) parameters.get(1);
		PropertyOrderSelectionType selType = (PropertyOrderSelectionType) 
									parameters.get(2);
		Criteria crit = (Criteria) parameters.get(3);
		// The constructor wants the sub-criteria first, then type, order and selection type, so
		// the last list entry moves to the front.
		return new PropertyOrderAscendingOrderCriteria(
				crit, pt, order, selType);
	}

}

/*
 * Rebuilds a PropertyDistanceAscendingOrderCriteria from five expression parameters: property
 * type, compared property, distance, order selection type and sub-criteria. The Class array given
 * to the superclass lists those types in the same order the method casts them. The matching
 * expresser writes them in that order too. getInstance creates one shared instance lazily.
 */
package ixsaro.jagenda.lisppersistence.criteria;

import java.util.List;

import ixsaro.jagenda.criteria.PropertyDistanceAscendingOrderCriteria;
import ixsaro.jagenda.criteria.PropertyOrderSelectionType;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.PropertyType;
import ixsaro.jagenda.property.PropertyDistance;
import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class PropertyDistanceAscendingOrderCriteriaLispObjectifier 
extends AbstractLispObjectifier<PropertyDistanceAscendingOrderCriteria> {

	private static PropertyDistanceAscendingOrderCriteriaLispObjectifier 
	instance = null;
	
	private PropertyDistanceAscendingOrderCriteriaLispObjectifier() {
		super(new Class[] {
				PropertyType.class, Property.class,
				PropertyDistance.class, PropertyOrderSelectionType.class,
				Criteria.class});
	}
	
	public static PropertyDistanceAscendingOrderCriteriaLispObjectifier
		getInstance(){
		if (instance == null) {
			instance = new PropertyDistanceAscendingOrderCriteriaLispObjectifier();
		}
		return instance;
	}
	
	@Override
	public PropertyDistanceAscendingOrderCriteria 
			objectifyExpressionCheckedTypes(List<?> parameters)
				throws UnparseableDeclarationException {
		// Casts by position, so the list must hold at least five entries in the order of the
		// constructor's Class array.
		PropertyType pt = (PropertyType) parameters.get(0);
		Property prop = (Property) parameters.get(1);
		PropertyDistance dist = (PropertyDistance) parameters.get(2);
		PropertyOrderSelectionType selectionType = 
			(PropertyOrderSelectionType) parameters.get(3);
		Criteria subCrit = (Criteria) parameters.get(4);
		// The constructor takes its arguments in a different order from the list, with the
		// sub-criteria first and the property after the distance. The locals are therefore
		// reordered here rather than passed straight by index.
		return new PropertyDistanceAscendingOrderCriteria(
				subCrit, pt, dist, prop, selectionType);
	}

}

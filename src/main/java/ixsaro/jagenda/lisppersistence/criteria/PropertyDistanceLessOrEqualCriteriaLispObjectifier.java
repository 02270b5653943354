/*
 * Rebuilds a PropertyDistanceLessOrEqualCriteria from five parameters: property type, compared
 * property, distance, a Double threshold and a discrimination type. The Class array handed to the
 * superclass lists those types in the order they are cast below and written by the matching
 * expresser. One instance is created on the first getInstance call and reused.
 */
package ixsaro.jagenda.lisppersistence.criteria;

import java.util.List;

import ixsaro.jagenda.criteria.PropertyDiscriminationType;
import ixsaro.jagenda.criteria.PropertyDistanceLessOrEqualCriteria;
import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.PropertyType;
import ixsaro.jagenda.property.PropertyDistance;
import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class PropertyDistanceLessOrEqualCriteriaLispObjectifier extends
		AbstractLispObjectifier<PropertyDistanceLessOrEqualCriteria> {

	private static PropertyDistanceLessOrEqualCriteriaLispObjectifier instance =
		null;
	
	
	private PropertyDistanceLessOrEqualCriteriaLispObjectifier() {
		super(new Class[] {PropertyType.class, Property.class, 
						PropertyDistance.class, Double.class,
						PropertyDiscriminationType.class});
	}

	public static PropertyDistanceLessOrEqualCriteriaLispObjectifier 
		getInstance() {
		if (instance == null) {
			instance = new PropertyDistanceLessOrEqualCriteriaLispObjectifier();
		}
		return instance;
	}
	
	@Override
	public PropertyDistanceLessOrEqualCriteria objectifyExpressionCheckedTypes(
			List<?> parameters) throws UnparseableDeclarationException {
		PropertyType pt = (PropertyType) parameters.get(0);
		Property prop = (Property) parameters.get(1);
		PropertyDistance dist = (PropertyDistance) parameters.get(2);
		// The threshold must arrive as a Double; an Integer or Float at index 3 would fail this
		// cast.
		Double threshold = (Double) parameters.get(3);
		PropertyDiscriminationType discrType = (PropertyDiscriminationType)
											parameters.get(4);
		// The constructor order is type, distance, property, threshold, discrimination type, so
		// property and distance swap places relative to the list.
		return new PropertyDistanceLessOrEqualCriteria(
				pt, dist, prop, threshold, discrType);
	}

}

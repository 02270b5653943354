package ixsaro.jagenda.persistence.criteria;

import ixsaro.jagenda.criteria.IntersectionCriteria;
import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.property.PropertyOrder;
import ixsaro.persistence.persisters.FilterComposedPersister;
import ixsaro.persistence.persisters.TypeSpecificPersister;

/**
 * Criteria persister for intersections of OrdLE criteria, persisted through a filter that may turn them into
 * a single OrdBT criterion.
 * <br><br>
 * TODO version with different types.
 *
 */
public class PropertyOrderBetweenCriteriaPersister extends FilterComposedPersister<IntersectionCriteria> {

	/**
	 * Constructs the persister from the persister for the property and the corresponding order.
	 * @param propertyPersister the subitem persister for properties.
	 * @param orderPersister the subitem persister for orders.
	 */
	public PropertyOrderBetweenCriteriaPersister(TypeSpecificPersister<? extends Property> propertyPersister, TypeSpecificPersister<? extends PropertyOrder> orderPersister) {
		// Intersections are first written as an OrdLE and a negated OrdLE joined by &; the filter
		// may then merge a matching pair into a single OrdBT.
		super(new IntersectionCriteriaPersister(ComplementaryCriteriaPersister.withComplementary(
				new PropertyOrderLessOrEqualCriteriaPersister(propertyPersister, orderPersister))), new PropertyOrderLessOrEqualToBetweenFilter());
	}
	
	
}

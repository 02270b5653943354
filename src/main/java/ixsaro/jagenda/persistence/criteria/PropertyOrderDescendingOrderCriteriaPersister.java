/*
 * Persists an inversed ascending order criteria. An OrdASC persister built from the given order
 * and sub criteria persisters is wrapped in an inversed persister, and its text is combined with
 * PropertyOrderOrderAscendingToDescendingFilter to give the descending form.
 */
package ixsaro.jagenda.persistence.criteria;

import ixsaro.jagenda.criteria.InversedCriteria;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.property.PropertyOrder;
import ixsaro.persistence.persisters.FilterComposedPersister;
import ixsaro.persistence.persisters.TypeSpecificPersister;

/**
 * Persists inversed ascending order criteria as descending order criteria.
 */
public class PropertyOrderDescendingOrderCriteriaPersister extends FilterComposedPersister<InversedCriteria> {

	public PropertyOrderDescendingOrderCriteriaPersister( TypeSpecificPersister<? extends PropertyOrder> orderPersister, TypeSpecificPersister<? extends Criteria> criteriaPersister) {
		super(new InversedCriteriaPersister(new PropertyOrderAscendingOrderCriteriaPersister(orderPersister, criteriaPersister)), new PropertyOrderOrderAscendingToDescendingFilter());
	}
	
	
}

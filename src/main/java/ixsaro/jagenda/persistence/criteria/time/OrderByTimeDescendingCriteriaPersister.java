/*
 * Builds a persister for an InversedCriteria on time. A descending property-order persister writes
 * the Ord... form, and the shared Ord-to-OrderByTime filter rewrites it into
 * OrderByTime...(time,Highest|Lowest)(criteria), the same filter the ascending persister uses.
 */
package ixsaro.jagenda.persistence.criteria.time;

import ixsaro.jagenda.criteria.InversedCriteria;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderDescendingOrderCriteriaPersister;
import ixsaro.jagenda.persistence.property.time.TimeOrderPersister;
import ixsaro.persistence.persisters.FilterComposedPersister;
import ixsaro.persistence.persisters.TypeSpecificPersister;

/**
 * Persist a descending time order criteria into an OrderByTime...(time,Highest|Lowest)(criteria) string.
 * 
 *
 */
public class OrderByTimeDescendingCriteriaPersister extends FilterComposedPersister<InversedCriteria> {

    public OrderByTimeDescendingCriteriaPersister(TypeSpecificPersister<? extends Criteria> criteriaPersister) {
	// Not cached: each call builds a new inner persister around criteriaPersister.
	super(new PropertyOrderDescendingOrderCriteriaPersister(TimeOrderPersister.getTimeOrderPersister(), criteriaPersister),
		PropertyOrderToOrderByTimeFilter.getPropertyOrderToOrderByTimeFilter());
    }

}

/*
 * Builds a persister that writes an ascending time order criteria. A property-order persister
 * writes the Ord... form, and the shared Ord-to-OrderByTime filter then rewrites it into
 * OrderByTime...(time,Highest|Lowest)(criteria) text, the reverse of what the ascending parser's
 * filter does.
 */
package ixsaro.jagenda.persistence.criteria.time;

import ixsaro.jagenda.criteria.PropertyOrderAscendingOrderCriteria;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderAscendingOrderCriteriaPersister;
import ixsaro.jagenda.persistence.property.time.TimeOrderPersister;
import ixsaro.persistence.persisters.FilterComposedPersister;
import ixsaro.persistence.persisters.TypeSpecificPersister;

/**
 * Persist a PropertyOrderAscendingOrderCriteria on time into an OrderByTime...(time,Highest|Lowest)(criteria) string.
 *
 */
public class OrderByTimeAscendingCriteriaPersister extends FilterComposedPersister<PropertyOrderAscendingOrderCriteria> {

    public OrderByTimeAscendingCriteriaPersister(TypeSpecificPersister<? extends Criteria> criteriaPersister) {
	// The filter accepts any of the three time property types inside Type(...) and drops it, so
	// the property type is not kept in the written text.
	super(new PropertyOrderAscendingOrderCriteriaPersister(TimeOrderPersister.getTimeOrderPersister(), criteriaPersister),
		PropertyOrderToOrderByTimeFilter.getPropertyOrderToOrderByTimeFilter());
    }

}

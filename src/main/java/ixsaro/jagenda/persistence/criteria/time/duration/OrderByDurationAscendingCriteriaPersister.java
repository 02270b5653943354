/*
 * Writes ascending duration-ordering criteria as text. The ascending property-order persister
 * emits the generic Ord form using the duration order persister, and the filter then rewrites it
 * into OrderByDuration text, undoing the rewrite the parser's filter makes.
 */
package ixsaro.jagenda.persistence.criteria.time.duration;

import ixsaro.jagenda.criteria.PropertyOrderAscendingOrderCriteria;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderAscendingOrderCriteriaPersister;
import ixsaro.jagenda.persistence.property.time.duration.DurationOrderPersister;
import ixsaro.persistence.persisters.FilterComposedPersister;
import ixsaro.persistence.persisters.TypeSpecificPersister;

public class OrderByDurationAscendingCriteriaPersister
						extends FilterComposedPersister<PropertyOrderAscendingOrderCriteria> {
	public OrderByDurationAscendingCriteriaPersister(TypeSpecificPersister<? extends Criteria> criteriaPersister) {
		// The given persister writes the nested criteria that end up in the last parenthesised
		// group.
		super(new PropertyOrderAscendingOrderCriteriaPersister(
				DurationOrderPersister.getDurationOrderPersister(), criteriaPersister),
				PropertyOrderToOrderByDurationFilter.getPropertyOrderToOrderByDurationFilter());
	}
}

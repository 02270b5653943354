/*
 * Writes descending duration-ordering criteria. The descending property-order persister emits Ord
 * text through the duration order persister, the given persister writes the nested criteria, and
 * the shared Ord-to-OrderByDuration filter turns the result into OrderByDuration text.
 */
package ixsaro.jagenda.persistence.criteria.time.duration;

import ixsaro.jagenda.criteria.InversedCriteria;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderDescendingOrderCriteriaPersister;
import ixsaro.jagenda.persistence.property.time.duration.DurationOrderPersister;
import ixsaro.persistence.persisters.FilterComposedPersister;
import ixsaro.persistence.persisters.TypeSpecificPersister;

public class OrderByDurationDescendingCriteriaPersister extends FilterComposedPersister<InversedCriteria>{

	public OrderByDurationDescendingCriteriaPersister(TypeSpecificPersister<? extends Criteria> criteriaPersister) {
		super(new PropertyOrderDescendingOrderCriteriaPersister(
				DurationOrderPersister.getDurationOrderPersister(), criteriaPersister),
				PropertyOrderToOrderByDurationFilter.getPropertyOrderToOrderByDurationFilter());
	}

}

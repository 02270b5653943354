/*
 * Persists an ascending importance ordering with the generic ascending-order persister, built from
 * the importance order persister and the injected criteria persister. The text then goes through
 * PropertyOrderToOrderByImportanceFilter. A new instance is built for each caller, since the
 * criteria persister comes from outside.
 */
package ixsaro.jagenda.persistence.criteria.importance;

import ixsaro.jagenda.criteria.PropertyOrderAscendingOrderCriteria;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderAscendingOrderCriteriaPersister;
import ixsaro.jagenda.persistence.property.importance.ImportanceOrderPersister;
import ixsaro.persistence.persisters.FilterComposedPersister;
import ixsaro.persistence.persisters.TypeSpecificPersister;

public class OrderByImportanceAscendingCriteriaPersister extends FilterComposedPersister<PropertyOrderAscendingOrderCriteria> {
	public OrderByImportanceAscendingCriteriaPersister(TypeSpecificPersister<? extends Criteria> criteriaPersister) {
		super(new PropertyOrderAscendingOrderCriteriaPersister(ImportanceOrderPersister.getImportanceOrderPersister(), criteriaPersister),
			PropertyOrderToOrderByImportanceFilter.getPropertyOrderToOrderByImportanceFilter());
	}
}

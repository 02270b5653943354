/*
 * Persists descending urgency ordering around another criteria, handled as an InversedCriteria. A
 * PropertyOrderDescendingOrderCriteriaPersister is given the urgency order persister and the
 * caller's criteria persister, and is paired with PropertyOrderToOrderByUrgencyFilter.
 */
package ixsaro.jagenda.persistence.criteria.urgency;

import ixsaro.jagenda.criteria.InversedCriteria;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderDescendingOrderCriteriaPersister;
import ixsaro.jagenda.persistence.property.urgency.UrgencyOrderPersister;
import ixsaro.persistence.persisters.FilterComposedPersister;
import ixsaro.persistence.persisters.TypeSpecificPersister;

public class OrderByUrgencyDescendingCriteriaPersister extends FilterComposedPersister<InversedCriteria>{


    /*******************************************************************************
     *                          Constructor
     *******************************************************************************/

    public OrderByUrgencyDescendingCriteriaPersister(TypeSpecificPersister<? extends Criteria> criteriaPersister) {
        // The same filter serves the ascending persister too, so a change to it affects both
        // directions.
        super(new PropertyOrderDescendingOrderCriteriaPersister(UrgencyOrderPersister.getUrgencyOrderPersister(), criteriaPersister),
                PropertyOrderToOrderByUrgencyFilter.getPropertyOrderToOrderByUrgencyFilter());
    }

}

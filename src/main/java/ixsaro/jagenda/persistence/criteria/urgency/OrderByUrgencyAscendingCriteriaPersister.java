/*
 * Persists ascending urgency ordering around another criteria. A
 * PropertyOrderAscendingOrderCriteriaPersister, given the urgency order persister and the caller's
 * criteria persister, handles the PropertyOrderAscendingOrderCriteria, and
 * PropertyOrderToOrderByUrgencyFilter is paired with it in the composed persister.
 */
package ixsaro.jagenda.persistence.criteria.urgency;

import ixsaro.jagenda.criteria.PropertyOrderAscendingOrderCriteria;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderAscendingOrderCriteriaPersister;
import ixsaro.jagenda.persistence.property.urgency.UrgencyOrderPersister;
import ixsaro.persistence.persisters.FilterComposedPersister;
import ixsaro.persistence.persisters.TypeSpecificPersister;

public class OrderByUrgencyAscendingCriteriaPersister extends FilterComposedPersister<PropertyOrderAscendingOrderCriteria>{


    /*******************************************************************************
     *                          Constructor
     *******************************************************************************/

    public OrderByUrgencyAscendingCriteriaPersister(TypeSpecificPersister<? extends Criteria> criteriaPersister) {
        // This filter is the same one used by OrderByUrgencyDescendingCriteriaPersister.
        super(new PropertyOrderAscendingOrderCriteriaPersister(UrgencyOrderPersister.getUrgencyOrderPersister(), criteriaPersister),
                PropertyOrderToOrderByUrgencyFilter.getPropertyOrderToOrderByUrgencyFilter());

    }

}

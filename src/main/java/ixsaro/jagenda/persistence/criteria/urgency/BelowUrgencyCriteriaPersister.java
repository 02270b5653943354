/*
 * Builds the one shared persister for below-urgency criteria, mirroring
 * BelowUrgencyCriteriaParser. A PropertyOrderLessOrEqualCriteriaPersister, fed with the urgency
 * property and order persisters, writes the PropertyOrderLessOrEqualCriteria, and the composed
 * persister receives PropertyOrderLessOrEqualToBelowUrgencyFilter alongside it.
 */
package ixsaro.jagenda.persistence.criteria.urgency;

import ixsaro.jagenda.criteria.PropertyOrderLessOrEqualCriteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderLessOrEqualCriteriaPersister;
import ixsaro.jagenda.persistence.property.urgency.UrgencyOrderPersister;
import ixsaro.jagenda.persistence.property.urgency.UrgencyPropertyPersister;
import ixsaro.persistence.persisters.FilterComposedPersister;

/**
 * Persister of <code>PropertyOrderLessOrEqualCriteria</code> expected to provide criteria on <code>UrgencyProperty</code> objects
 *
 */
public class BelowUrgencyCriteriaPersister extends FilterComposedPersister<PropertyOrderLessOrEqualCriteria>{

    private static BelowUrgencyCriteriaPersister instance = null;

    /**
     * Creates the persister on the first call; later calls get the same instance.
     */
    public static BelowUrgencyCriteriaPersister getBelowUrgencyCriteriaPersister()  {
        if (instance == null) {
            instance = new BelowUrgencyCriteriaPersister();
        }
        return instance;
    }

    /*******************************************************************************
     *                          Constructor
     *******************************************************************************/

    private BelowUrgencyCriteriaPersister() {
        // Only the less-or-equal criteria persister is created here; the urgency property
        // persister, order persister and filter are shared instances taken from their getters.
        super(new PropertyOrderLessOrEqualCriteriaPersister(UrgencyPropertyPersister.getUrgencyPropertyPersister(), UrgencyOrderPersister.getUrgencyOrderPersister()),
                PropertyOrderLessOrEqualToBelowUrgencyFilter.getPropertyOrderLessOrEqualToBelowUrgencyFilter());

    }

}

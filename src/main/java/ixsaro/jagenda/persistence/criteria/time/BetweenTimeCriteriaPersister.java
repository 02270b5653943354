/*
 * Persists 'between time' criteria, mirroring BetweenTimeCriteriaParser. A between property-order
 * persister, built from the time-expression property and time order persisters, is paired with
 * PropertyOrderBetweenToBetweenTimeFilter for the final text. A single instance is created lazily.
 */
package ixsaro.jagenda.persistence.criteria.time;

import ixsaro.jagenda.criteria.IntersectionCriteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderBetweenCriteriaPersister;
import ixsaro.jagenda.persistence.property.time.TimeExpressionPropertyPersister;
import ixsaro.jagenda.persistence.property.time.TimeOrderPersister;
import ixsaro.persistence.persisters.FilterComposedPersister;

/**
 * Persister for 'between time' criteria.
 */
public class BetweenTimeCriteriaPersister extends FilterComposedPersister<IntersectionCriteria> {

    /**
     * Singleton instance.
     */
    private static BetweenTimeCriteriaPersister instance = null;

    /**
     * Return persister's singleton instance.
     * @return persister's singleton instance
     */
    public static BetweenTimeCriteriaPersister getBetweenTimeCriteriaPersister() {
        // The persister is built on the first call; every later call returns the same instance.
        if (instance==null) {
            instance = new BetweenTimeCriteriaPersister();
        }

        return instance;
    }

    /**
     * Constructor.
     */
    private BetweenTimeCriteriaPersister() {
        // The inner persisters are passed property first, then order, the same order as in the
        // 'before' and 'after' persisters. Only the between persister class and the filter set
        // this class apart.
        super(new PropertyOrderBetweenCriteriaPersister(TimeExpressionPropertyPersister.getTimeExpressionPropertyPersister(),
                TimeOrderPersister.getTimeOrderPersister()), PropertyOrderBetweenToBetweenTimeFilter.getPropertyOrderBetweenToBetweenTimeFilter());
    }
}

/*
 * Persists 'after' criteria. A greater-than property-order persister, built from the
 * time-expression property and time order persisters, is paired with
 * PropertyOrderGreaterToAfterFilter for the final text. It mirrors AfterCriteriaParser, and a
 * single instance is created lazily.
 */
package ixsaro.jagenda.persistence.criteria.time;

import ixsaro.jagenda.criteria.ComplementaryCriteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderGreaterCriteriaPersister;
import ixsaro.jagenda.persistence.property.time.TimeExpressionPropertyPersister;
import ixsaro.jagenda.persistence.property.time.TimeOrderPersister;
import ixsaro.persistence.persisters.FilterComposedPersister;

/**
 * Persister for 'after' criteria.
 */
public class AfterCriteriaPersister extends FilterComposedPersister<ComplementaryCriteria> {

    /**
     * Singleton instance.
     */
    private static AfterCriteriaPersister instance = null;

    /**
     * Return persister's singleton instance.
     * @return persister's singleton instance
     */
    public static AfterCriteriaPersister getAfterCriteriaPersister() {
        // The first call stores a new persister; later calls reuse it.
        if (instance==null) {
            instance = new AfterCriteriaPersister();
        }

        return instance;
    }

    /**
     * Constructor.
     */
    private AfterCriteriaPersister() {
        // This uses the same greater-than persister class as 'over importance'. Only the property
        // and order persisters and the final filter differ, so 'after' and 'over importance' share
        // one generic OrdGR layout.
        super(new PropertyOrderGreaterCriteriaPersister(TimeExpressionPropertyPersister.getTimeExpressionPropertyPersister(),
                TimeOrderPersister.getTimeOrderPersister()), PropertyOrderGreaterToAfterFilter.getPropertyOrderGreaterToAfterFilter());
    }
}

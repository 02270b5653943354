/*
 * Persists 'before' criteria, mirroring BeforeCriteriaParser. A less-or-equal property-order
 * persister, built from the time-expression property and time order persisters, is paired with
 * PropertyOrderLessOrEqualToBeforeFilter for the final text. One shared instance is made lazily.
 */
package ixsaro.jagenda.persistence.criteria.time;

import ixsaro.jagenda.criteria.PropertyOrderLessOrEqualCriteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderLessOrEqualCriteriaPersister;
import ixsaro.jagenda.persistence.property.time.TimeExpressionPropertyPersister;
import ixsaro.jagenda.persistence.property.time.TimeOrderPersister;
import ixsaro.persistence.persisters.FilterComposedPersister;

/**
 * Persister for 'before' criteria.
 */
public class BeforeCriteriaPersister extends FilterComposedPersister<PropertyOrderLessOrEqualCriteria> {

    /**
     * Singleton instance.
     */
    private static BeforeCriteriaPersister instance = null;

    /**
     * Return persister's singleton instance.
     * @return persister's singleton instance
     */
    public static BeforeCriteriaPersister getBeforeCriteriaPersister() {
        // The first call builds the persister, and later calls get the same stored object.
        if (instance==null) {
            instance = new BeforeCriteriaPersister();
        }

        return instance;
    }

    /**
     * Constructor.
     */
    private BeforeCriteriaPersister() {
        // Apart from the inner persister class (less-or-equal instead of greater-than) and the
        // filter, this matches AfterCriteriaPersister. The same time-expression property and time
        // order persisters serve both.
        super(new PropertyOrderLessOrEqualCriteriaPersister(TimeExpressionPropertyPersister.getTimeExpressionPropertyPersister(),
                TimeOrderPersister.getTimeOrderPersister()), PropertyOrderLessOrEqualToBeforeFilter.getPropertyOrderLessOrEqualToBeforeFilter());
    }
}

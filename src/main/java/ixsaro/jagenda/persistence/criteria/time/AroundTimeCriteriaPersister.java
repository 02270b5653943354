/*
 * Persists 'around time' criteria, mirroring AroundTimeCriteriaParser. A distance-less-or-equal
 * persister, built from the time-expression property and time distance persisters, is paired with
 * PropertyDistanceLessOrEqualToAroundTimeFilter for the final text. Only one instance is made, on
 * the first request.
 */
package ixsaro.jagenda.persistence.criteria.time;

import ixsaro.jagenda.criteria.PropertyDistanceLessOrEqualCriteria;
import ixsaro.jagenda.persistence.criteria.PropertyDistanceLessOrEqualCriteriaPersister;
import ixsaro.jagenda.persistence.property.time.TimeDistancePersister;
import ixsaro.jagenda.persistence.property.time.TimeExpressionPropertyPersister;
import ixsaro.persistence.persisters.FilterComposedPersister;

/**
 * Persister for 'around time' criteria.
 */
public class AroundTimeCriteriaPersister extends FilterComposedPersister<PropertyDistanceLessOrEqualCriteria> {

    /**
     * Singleton instance.
     */
    private static AroundTimeCriteriaPersister instance = null;

    /**
     * Return persister's singleton instance.
     * @return persister's singleton instance
     */
    public static AroundTimeCriteriaPersister getAroundTimeCriteriaPersister() {
        // Lazily created and then reused by every caller.
        if (instance==null) {
            instance = new AroundTimeCriteriaPersister();
        }

        return instance;
    }

    /**
     * Constructor.
     */
    private AroundTimeCriteriaPersister() {
        // The two inner persisters appear in the same order as the parsers in
        // AroundTimeCriteriaParser: first the property, then the distance. A time distance
        // persister takes the place of the time order persister used by 'before' and 'after'.
        super(new PropertyDistanceLessOrEqualCriteriaPersister(TimeExpressionPropertyPersister.getTimeExpressionPropertyPersister(),
                TimeDistancePersister.getTimeDistancePersister()), PropertyDistanceLessOrEqualToAroundTimeFilter
                        .getPropertyDistanceLessOrEqualToAroundTimeFilter());
    }
}

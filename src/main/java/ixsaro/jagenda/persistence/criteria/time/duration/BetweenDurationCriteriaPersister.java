/*
 * Writes an IntersectionCriteria on durations as DurationBetween text. A property-between
 * persister writes the OrdBT form, and a shared filter rewrites it. One persister is cached per
 * DurationMeasure, because only the duration property persister takes the measure.
 */
package ixsaro.jagenda.persistence.criteria.time.duration;

import java.util.HashMap;
import java.util.Map;

import ixsaro.jagenda.criteria.IntersectionCriteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderBetweenCriteriaPersister;
import ixsaro.jagenda.persistence.property.time.duration.DurationOrderPersister;
import ixsaro.jagenda.persistence.property.time.duration.DurationPropertyPersister;
import ixsaro.jagenda.property.time.duration.DurationMeasure;
import ixsaro.persistence.persisters.FilterComposedPersister;

/**
 * Persist a DurationBetween(duration1, duration2, criteria) into a string.
 * 
 *
 */
public class BetweenDurationCriteriaPersister extends FilterComposedPersister<IntersectionCriteria> {
    /**
     * Per-measure cache, created on the first getter call and keyed by DurationMeasure's equals
     * and hashCode.
     */
    private static Map<DurationMeasure, BetweenDurationCriteriaPersister> instances = null;

    public static BetweenDurationCriteriaPersister getBetweenDurationCriteriaPersister(DurationMeasure measure) {
	if (instances == null) {
	    instances = new HashMap<DurationMeasure, BetweenDurationCriteriaPersister>();
	}
	// A missing entry is built and stored, so repeated calls with an equal measure return the same
	// instance.
	BetweenDurationCriteriaPersister instance = instances.get(measure);
	if (instance == null) {
	    instance = new BetweenDurationCriteriaPersister(measure);
	    instances.put(measure, instance);
	}
	return instance;
    }

    private BetweenDurationCriteriaPersister(DurationMeasure measure) {
	// The order persister and the filter are the same for every measure. Only the property
	// persister changes with it.
	super(new PropertyOrderBetweenCriteriaPersister(DurationPropertyPersister.getDurationPropertyPersister(measure), 
		DurationOrderPersister.getDurationOrderPersister()),
		PropertyOrderBetweenToBetweenDurationFilter.getPropertyOrderBetweenToBetweenDurationFilter());
    }

}

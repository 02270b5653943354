/*
 * Writes a PropertyDistanceLessOrEqualCriteria on durations as AroundDuration text. A distance
 * persister writes the DistLE form, and a shared filter rewrites it. Persisters are cached per
 * DurationMeasure, since only the duration property persister is built from the measure.
 */
package ixsaro.jagenda.persistence.criteria.time.duration;

import java.util.HashMap;
import java.util.Map;

import ixsaro.jagenda.criteria.PropertyDistanceLessOrEqualCriteria;
import ixsaro.jagenda.persistence.criteria.PropertyDistanceLessOrEqualCriteriaPersister;
import ixsaro.jagenda.persistence.property.time.duration.DurationDistancePersister;
import ixsaro.jagenda.persistence.property.time.duration.DurationPropertyPersister;
import ixsaro.jagenda.property.time.duration.DurationMeasure;
import ixsaro.persistence.persisters.FilterComposedPersister;

/**
 * Persist a PropertyDistanceLessOrEqualCriteria on durations into an AroundDuration(...) string, one instance per measure.
 * 
 *
 */
public class AroundDurationCriteriaPersister extends FilterComposedPersister<PropertyDistanceLessOrEqualCriteria> {
    /**
     * Cache of one persister per measure, keyed by DurationMeasure's equals and hashCode, and
     * created on first use.
     */
    private static Map<DurationMeasure, AroundDurationCriteriaPersister> instances = null;

    public static AroundDurationCriteriaPersister getAroundDurationCriteriaPersister(DurationMeasure measure) {
	if (instances == null) {
	    instances = new HashMap<DurationMeasure, AroundDurationCriteriaPersister>();
	}
	// On a miss the persister is built and stored, so a second call with an equal measure gets the
	// same instance. A null measure is kept under the HashMap's null key like any other.
	AroundDurationCriteriaPersister instance = instances.get(measure);
	if (instance == null) {
	    instance = new AroundDurationCriteriaPersister(measure);
	    instances.put(measure, instance);
	}
	return instance;
    }

    private AroundDurationCriteriaPersister(DurationMeasure measure) {
	// The distance persister and the filter come from static getters and are the same for every
	// measure. Only the property persister varies.
	super(new PropertyDistanceLessOrEqualCriteriaPersister(DurationPropertyPersister.getDurationPropertyPersister(measure),
		DurationDistancePersister.getDurationDistancePersister()),
		PropertyDistanceLessOrEqualToAroundDurationFilter.getPropertyDistanceLessOrEqualToAroundDurationFilter());
    }

}

/*
 * Writes a ComplementaryCriteria on durations as LongerDuration text. A property-greater persister
 * writes the OrdGR form, and a shared filter rewrites it. One persister is cached per
 * DurationMeasure, since the duration property persister is the only part built from the measure.
 */
package ixsaro.jagenda.persistence.criteria.time.duration;

import java.util.HashMap;
import java.util.Map;

import ixsaro.jagenda.criteria.ComplementaryCriteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderGreaterCriteriaPersister;
import ixsaro.jagenda.persistence.property.time.duration.DurationOrderPersister;
import ixsaro.jagenda.persistence.property.time.duration.DurationPropertyPersister;
import ixsaro.jagenda.property.time.duration.DurationMeasure;
import ixsaro.persistence.persisters.FilterComposedPersister;

/**
 * Persist a LongerDuration(duration, criteria) into a string.
 * 
 *
 */
public class LongerDurationCriteriaPersister extends FilterComposedPersister<ComplementaryCriteria> {
    /**
     * Map from measure to persister, created on first use and keyed by DurationMeasure's equals
     * and hashCode.
     */
    private static Map<DurationMeasure, LongerDurationCriteriaPersister> instances = null;

    public static LongerDurationCriteriaPersister getLongerDurationCriteriaPersister(DurationMeasure measure) {
	if (instances == null) {
	    instances = new HashMap<DurationMeasure, LongerDurationCriteriaPersister>();
	}
	// On a miss the new persister is stored, so later calls with an equal measure reuse it.
	LongerDurationCriteriaPersister instance = instances.get(measure);
	if (instance == null) {
	    instance = new LongerDurationCriteriaPersister(measure);
	    instances.put(measure, instance);
	}
	return instance;
    }

    private LongerDurationCriteriaPersister(DurationMeasure measure) {
	// The order persister and the filter come from static getters and are shared by all measures.
	super(new PropertyOrderGreaterCriteriaPersister(DurationPropertyPersister.getDurationPropertyPersister(measure),
		DurationOrderPersister.getDurationOrderPersister()),
		PropertyOrderGreaterToLongerDurationFilter.getPropertyOrderGreaterToLongerDurationFilter());
    }

}

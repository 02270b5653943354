/*
 * Writes less-or-equal duration criteria as ShorterDuration(P,R) text. The less-or-equal persister
 * emits OrdLE form through a measure-specific duration property persister and the duration order
 * persister, and the shared filter then rewrites that form. One persister is kept for each
 * DurationMeasure.
 */
package ixsaro.jagenda.persistence.criteria.time.duration;

import java.util.HashMap;
import java.util.Map;

import ixsaro.jagenda.criteria.PropertyOrderLessOrEqualCriteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderLessOrEqualCriteriaPersister;
import ixsaro.jagenda.persistence.property.time.duration.DurationOrderPersister;
import ixsaro.jagenda.persistence.property.time.duration.DurationPropertyPersister;
import ixsaro.jagenda.property.time.duration.DurationMeasure;
import ixsaro.persistence.persisters.FilterComposedPersister;

public class ShorterDurationCriteriaPersister extends FilterComposedPersister<PropertyOrderLessOrEqualCriteria> {
	/**
	 * Cache keyed by measure, created on the first lookup.
	 */
	private static Map<DurationMeasure, ShorterDurationCriteriaPersister> instances = null;
	
	/**
	 * Returns the cached persister for this measure, building and storing it on first use, so
	 * repeated calls with an equal measure return the same object.
	 */
	public static ShorterDurationCriteriaPersister getShorterDurationCriteriaPersister(DurationMeasure measure) {
		if (instances == null) {
			instances = new HashMap<>();
		}
		ShorterDurationCriteriaPersister instance = instances.get(measure);
		if (instance == null) {
			instance = new ShorterDurationCriteriaPersister(measure);
			instances.put(measure, instance);
		}
		return instance;
	}
	
	private ShorterDurationCriteriaPersister(DurationMeasure measure) {
		// Only the property persister depends on the measure; every cached instance shares the
		// order persister and the filter.
		super(new PropertyOrderLessOrEqualCriteriaPersister(
				DurationPropertyPersister.getDurationPropertyPersister(measure),
				DurationOrderPersister.getDurationOrderPersister()),
				PropertyOrderLessOrEqualToShorterDurationFilter.getPropertyOrderLessOrEqualToShorterDurationFilter());
	}

}

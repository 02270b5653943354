/*
 * Builds the single parser for AroundDuration text. The shared filter first rewrites the text into
 * DistLE(Type(DurationProperty),...) form. A distance parser built from the duration property
 * parser and the duration distance parser then produces a PropertyDistanceLessOrEqualCriteria.
 */
package ixsaro.jagenda.persistence.criteria.time.duration;

import ixsaro.jagenda.criteria.PropertyDistanceLessOrEqualCriteria;
import ixsaro.jagenda.persistence.criteria.PropertyDistanceLessOrEqualCriteriaParser;
import ixsaro.jagenda.persistence.property.time.duration.DurationDistanceParser;
import ixsaro.jagenda.persistence.property.time.duration.DurationPropertyParser;
import ixsaro.persistence.parsers.FilterComposedParser;

/**
 * Parses a AroundDuration(distanceType, duration, distance, criteria) into a PropertyDistanceLessOrEqualCriteria
 * 
 *
 */
public class AroundDurationCriteriaParser extends FilterComposedParser<PropertyDistanceLessOrEqualCriteria> {
    private static AroundDurationCriteriaParser instance = null;

    /**
     * The parser is created on the first call and returned to every later caller, so all of them
     * share the same inner parser and filter.
     */
    public static AroundDurationCriteriaParser getAroundDurationCriteriaParser() {
	if (instance == null) {
	    instance = new AroundDurationCriteriaParser();
	}
	return instance;
    }

    private AroundDurationCriteriaParser() {
	super(new PropertyDistanceLessOrEqualCriteriaParser(DurationPropertyParser.getDurationPropertyParser(), DurationDistanceParser.getDurationDistanceParser()),
		AroundDurationToPropertyDistanceLessOrEqualFilter.getAroundDurationToPropertyDistanceLessOrEqualFilter());
    }

}

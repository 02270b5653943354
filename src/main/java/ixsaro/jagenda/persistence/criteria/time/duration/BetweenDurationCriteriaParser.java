/*
 * Builds the single parser that reads DurationBetween text. The shared filter rewrites it into
 * OrdBT(Type(DurationProperty),...) form. A property-between parser built from the duration
 * property parser and the duration order parser then returns an IntersectionCriteria.
 */
package ixsaro.jagenda.persistence.criteria.time.duration;

import ixsaro.jagenda.criteria.IntersectionCriteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderBetweenCriteriaParser;
import ixsaro.jagenda.persistence.property.time.duration.DurationOrderParser;
import ixsaro.jagenda.persistence.property.time.duration.DurationPropertyParser;
import ixsaro.persistence.parsers.FilterComposedParser;

/**
 * Parses a DurationBetween(duration1, duration2, criteria) into an IntersectionCriteria
 * 
 *
 */
public class BetweenDurationCriteriaParser extends FilterComposedParser<IntersectionCriteria> {
    private static BetweenDurationCriteriaParser instance = null;

    public static BetweenDurationCriteriaParser getBetweenDurationCriteriaParser() {
	if (instance == null) {
	    instance = new BetweenDurationCriteriaParser();
	}
	return instance;
    }

    private BetweenDurationCriteriaParser() {
	// The parser is built once, on the first getter call. Both inner parsers and the filter are
	// obtained from static getters.
	super(new PropertyOrderBetweenCriteriaParser(DurationPropertyParser.getDurationPropertyParser(), DurationOrderParser.getDurationOrderParser()),
		BetweenDurationToPropertyOrderBetweenFilter.getBetweenDurationToPropertyOrderBetweenFilter());
    }

}

/*
 * Builds the single parser for LongerDuration text. The shared filter rewrites it into
 * OrdGR(Type(DurationProperty),...) form. A property-greater parser built from the duration
 * property parser and the duration order parser then returns a ComplementaryCriteria.
 */
package ixsaro.jagenda.persistence.criteria.time.duration;

import ixsaro.jagenda.criteria.ComplementaryCriteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderGreaterCriteriaParser;
import ixsaro.jagenda.persistence.property.time.duration.DurationOrderParser;
import ixsaro.jagenda.persistence.property.time.duration.DurationPropertyParser;
import ixsaro.persistence.parsers.FilterComposedParser;

/**
 * Parses a LongerDuration(duration, criteria) into a ComplementaryCriteria
 * 
 *
 */
public class LongerDurationCriteriaParser extends FilterComposedParser<ComplementaryCriteria> {
    private static LongerDurationCriteriaParser instance = null;

    /**
     * The parser is created on the first call and then returned to every caller, so the inner
     * parser and the filter are shared.
     */
    public static LongerDurationCriteriaParser getLongerDurationCriteriaParser() {
	if (instance == null) {
	    instance = new LongerDurationCriteriaParser();
	}
	return instance;
    }

    private LongerDurationCriteriaParser() {
	super(new PropertyOrderGreaterCriteriaParser(DurationPropertyParser.getDurationPropertyParser(), DurationOrderParser.getDurationOrderParser()),
		LongerDurationToPropertyOrderGreaterFilter.getLongerDurationToPropertyOrderGreaterFilter());
    }

}

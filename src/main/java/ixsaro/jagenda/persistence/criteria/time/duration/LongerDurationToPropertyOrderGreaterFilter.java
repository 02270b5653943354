/*
 * Rewrites LongerDuration text into the OrdGR form that the duration greater parser reads. One
 * instance is made on first request and shared.
 */
package ixsaro.jagenda.persistence.criteria.time.duration;

import ixsaro.persistence.filters.RegularExpressionFilter;

/**
 * Converts "LongerDuration(duration, criteria)" to "OrdGR(Type(DurationProperty),DurationProperty(duration),DurationOrder,criteria)".
 * 
 *
 */
public class LongerDurationToPropertyOrderGreaterFilter extends RegularExpressionFilter {
    private static LongerDurationToPropertyOrderGreaterFilter instance = null;

    public static LongerDurationToPropertyOrderGreaterFilter getLongerDurationToPropertyOrderGreaterFilter() {
	if (instance == null) {
	    instance = new LongerDurationToPropertyOrderGreaterFilter();
	}
	return instance;
    }

    private LongerDurationToPropertyOrderGreaterFilter() {
	// Example: LongerDuration(d,c) gives
	// OrdGR(Type(DurationProperty),DurationProperty(d),DurationOrder,c). One optional space before
	// the bracket is accepted.
	super("LongerDuration ?\\((.*),(.*)\\)", "OrdGR\\(Type\\(DurationProperty\\),DurationProperty\\($1\\),DurationOrder,$2\\)");
    }

}

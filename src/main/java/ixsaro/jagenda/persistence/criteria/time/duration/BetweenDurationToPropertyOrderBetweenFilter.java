/*
 * Rewrites DurationBetween text into the OrdBT form that the duration between parser reads, using
 * one instance made on first request and then shared.
 */
package ixsaro.jagenda.persistence.criteria.time.duration;

import ixsaro.persistence.filters.RegularExpressionFilter;

/**
 * Converts "DurationBetween(duration1, duration2, criteria)" to 
 * "OrdBT(Type(DurationProperty),DurationProperty(duration1),DurationProperty(duration2),DurationOrder,criteria)".
 * 
 *
 */
public class BetweenDurationToPropertyOrderBetweenFilter extends RegularExpressionFilter {
    private static BetweenDurationToPropertyOrderBetweenFilter instance = null;

    public static BetweenDurationToPropertyOrderBetweenFilter getBetweenDurationToPropertyOrderBetweenFilter() {
	if (instance == null) {
	    instance = new BetweenDurationToPropertyOrderBetweenFilter();
	}
	return instance;
    }

    private BetweenDurationToPropertyOrderBetweenFilter() {
	// Example: DurationBetween(d1,d2,c) gives
	// OrdBT(Type(DurationProperty),DurationProperty(d1),DurationProperty(d2),DurationOrder,c). The
	// argument order is kept, and DurationOrder is written with no argument.
	super("DurationBetween ?\\((.*),(.*),(.*)\\)",
		"OrdBT\\(Type\\(DurationProperty\\),DurationProperty\\($1\\),DurationProperty\\($2\\),DurationOrder,$3\\)");
    }

}

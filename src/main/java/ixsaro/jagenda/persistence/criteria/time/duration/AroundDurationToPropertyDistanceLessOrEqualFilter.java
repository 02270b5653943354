/*
 * Rewrites AroundDuration text into the DistLE form that the duration distance parser reads. One
 * instance is made on first request and shared.
 */
package ixsaro.jagenda.persistence.criteria.time.duration;

import ixsaro.persistence.filters.RegularExpressionFilter;

/**
 * Converts "AroundDuration(distanceType, duration, distance, criteria)" to 
 * "DistLE(Type(DurationProperty),DurationProperty(duration),distance,DurationDistance(distanceType),criteria)".
 * 
 *
 */
public class AroundDurationToPropertyDistanceLessOrEqualFilter extends RegularExpressionFilter {
    private static AroundDurationToPropertyDistanceLessOrEqualFilter instance = null;

    public static AroundDurationToPropertyDistanceLessOrEqualFilter getAroundDurationToPropertyDistanceLessOrEqualFilter() {
	if (instance == null) {
	    instance = new AroundDurationToPropertyDistanceLessOrEqualFilter();
	}
	return instance;
    }

    private AroundDurationToPropertyDistanceLessOrEqualFilter() {
	// Example: AroundDuration(dt,d,3,c) gives
	// DistLE(Type(DurationProperty),DurationProperty(d),3,DurationDistance(dt),c). The first
	// argument moves into DurationDistance, and one optional space before the bracket is accepted.
	super("AroundDuration ?\\((.*),(.*),(.*),(.*)\\)",
		"DistLE\\(Type\\(DurationProperty\\),DurationProperty\\($2\\),$3,DurationDistance\\($1\\),$4\\)");
    }

}

/*
 * Filter that rewrites ShorterDuration(P,R) text into the OrdLE form that
 * ShorterDurationCriteriaParser reads; it offers both a public constructor and a lazily created
 * shared instance.
 */
package ixsaro.jagenda.persistence.criteria.time.duration;

import ixsaro.persistence.filters.RegularExpressionFilter;

public class ShorterDurationToPropertyOrderLessOrEqualFilter extends RegularExpressionFilter {
	private static ShorterDurationToPropertyOrderLessOrEqualFilter instance = null;
	
	public static ShorterDurationToPropertyOrderLessOrEqualFilter getShorterDurationToPropertyOrderLessOrEqualFilter() {
		if (instance == null) {
			instance = new ShorterDurationToPropertyOrderLessOrEqualFilter();
		}
		return instance;
	}
	
	public ShorterDurationToPropertyOrderLessOrEqualFilter() {
		// Both groups are greedy, so the last comma splits the arguments: ShorterDuration(a,b,c)
		// gives P as a,b and R as c.
		super("ShorterDuration ?\\((.*),(.*)\\)",
				"OrdLE\\(Type\\(DurationProperty\\),DurationProperty\\($1\\),DurationOrder,$2\\)");
	}

}

/*
 * Filter that rewrites OrdLE text over a duration property into ShorterDuration text.
 * ShorterDurationCriteriaPersister applies it to the less-or-equal persister's output, and the
 * single instance is created lazily.
 */
package ixsaro.jagenda.persistence.criteria.time.duration;

import ixsaro.persistence.filters.RegularExpressionFilter;

public class PropertyOrderLessOrEqualToShorterDurationFilter extends RegularExpressionFilter {
	private static PropertyOrderLessOrEqualToShorterDurationFilter instance = null;
	
	public static PropertyOrderLessOrEqualToShorterDurationFilter getPropertyOrderLessOrEqualToShorterDurationFilter() {
		if (instance == null) {
			instance = new PropertyOrderLessOrEqualToShorterDurationFilter();
		}
		return instance;
	}
	
	private PropertyOrderLessOrEqualToShorterDurationFilter() {
		// For example, OrdLE(Type(DurationProperty),DurationProperty(P),DurationOrder,R) becomes
		// ShorterDuration(P,R), the reverse of ShorterDurationToPropertyOrderLessOrEqualFilter.
		super("OrdLE ?\\(Type\\(DurationProperty\\),"
				+ "DurationProperty\\((.*)\\),DurationOrder,(.*)\\)", "ShorterDuration\\($1,$2\\)");
	}

}

/*
 * Filter that rewrites OrdGR text over a duration property into LongerDuration text, dropping the
 * type and order tags; the single instance is created lazily.
 */
package ixsaro.jagenda.persistence.criteria.time.duration;

import ixsaro.persistence.filters.RegularExpressionFilter;

public class PropertyOrderGreaterToLongerDurationFilter extends RegularExpressionFilter {
	private static PropertyOrderGreaterToLongerDurationFilter instance = null;
	
	public static PropertyOrderGreaterToLongerDurationFilter getPropertyOrderGreaterToLongerDurationFilter() {
		if (instance == null) {
			instance = new PropertyOrderGreaterToLongerDurationFilter();
		}
		return instance;
	}

	private PropertyOrderGreaterToLongerDurationFilter() {
		// For example, OrdGR(Type(DurationProperty),DurationProperty(P),DurationOrder,R) becomes
		// LongerDuration(P,R).
		super("OrdGR ?\\(Type\\(DurationProperty\\),"
				+ "DurationProperty\\((.*)\\),DurationOrder,(.*)\\)", "LongerDuration\\($1,$2\\)");
	}

}

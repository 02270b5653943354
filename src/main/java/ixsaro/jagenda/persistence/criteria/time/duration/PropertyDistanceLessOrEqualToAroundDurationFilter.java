/*
 * Filter that rewrites DistLE text over a duration property into AroundDuration text, moving the
 * distance argument to the front; one instance is created on first request and reused.
 */
package ixsaro.jagenda.persistence.criteria.time.duration;

import ixsaro.persistence.filters.RegularExpressionFilter;

public class PropertyDistanceLessOrEqualToAroundDurationFilter extends RegularExpressionFilter {
	private static PropertyDistanceLessOrEqualToAroundDurationFilter instance = null;
	
	public static PropertyDistanceLessOrEqualToAroundDurationFilter getPropertyDistanceLessOrEqualToAroundDurationFilter() {
		if (instance == null) {
			instance = new PropertyDistanceLessOrEqualToAroundDurationFilter();
		}
		return instance;
	}

	private PropertyDistanceLessOrEqualToAroundDurationFilter() {
		// For example, DistLE(Type(DurationProperty),DurationProperty(P),V,DurationDistance(D),W)
		// becomes AroundDuration(D,P,V,W).
		super("DistLE ?\\(Type\\(DurationProperty\\),"
				+ "DurationProperty\\((.*)\\),(.*),DurationDistance\\((.*)\\),(.*)\\)",
				"AroundDuration\\($3,$1,$2,$4\\)");
	}

}

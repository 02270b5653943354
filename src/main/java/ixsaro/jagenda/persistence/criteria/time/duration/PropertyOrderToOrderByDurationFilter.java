/*
 * Filter that turns the generic Ord form tagged with DurationOrder back into OrderByDuration text,
 * reversing OrderByDurationToPropertyOrderFilter; both duration-ordering persisters share its
 * lazily created instance.
 */
package ixsaro.jagenda.persistence.criteria.time.duration;

import ixsaro.persistence.filters.RegularExpressionFilter;

public class PropertyOrderToOrderByDurationFilter  extends RegularExpressionFilter {
	private static PropertyOrderToOrderByDurationFilter instance = null;
	
	public static PropertyOrderToOrderByDurationFilter getPropertyOrderToOrderByDurationFilter() {
		if (instance == null) {
			instance = new PropertyOrderToOrderByDurationFilter();
		}
		return instance;
	}
	
	private PropertyOrderToOrderByDurationFilter() {
		// For example, OrdX (Type(DurationProperty),DurationOrder,HIGHEST) (Y) becomes
		// OrderByDurationX(HIGHEST)(Y); the greedy last group runs up to the final closing
		// parenthesis.
		super("Ord(\\w+) ?\\(Type\\(DurationProperty\\),DurationOrder,"
				+ "(HIGHEST|LOWEST|Highest|Lowest|highest|lowest)\\) ?\\((.*)\\)",
				"OrderByDuration$1\\($2\\)\\($3\\)");
	}

}

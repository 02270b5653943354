/*
 * Regular-expression filter that turns OrderByDuration text into the generic Ord form, created
 * once on first request and shared by both duration-ordering parsers.
 */
package ixsaro.jagenda.persistence.criteria.time.duration;

import ixsaro.persistence.filters.RegularExpressionFilter;

public class OrderByDurationToPropertyOrderFilter extends RegularExpressionFilter {
	private static OrderByDurationToPropertyOrderFilter instance = null;
	
	public static OrderByDurationToPropertyOrderFilter getOrderByDurationToPropertyOrderFilter() {
		if (instance == null) {
			instance = new OrderByDurationToPropertyOrderFilter();
		}
		return instance;
	}
	
	private OrderByDurationToPropertyOrderFilter() {
		// For example, OrderByDurationX (Lowest) (Y) becomes
		// OrdX(Type(DurationProperty),DurationOrder,Lowest)(Y); only all-upper, capitalised or
		// lower-case HIGHEST and LOWEST match.
		super("OrderByDuration(\\w+) ?\\((HIGHEST|LOWEST|Highest|Lowest|highest|lowest)\\) ?\\((.*)\\)",
				"Ord$1\\(Type\\(DurationProperty\\),DurationOrder,$2\\)\\($3\\)");
	}

}

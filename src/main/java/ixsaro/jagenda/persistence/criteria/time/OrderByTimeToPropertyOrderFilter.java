/*
 * Rewrites OrderByTime-prefixed text into the generic Ord form with a TimeExpressionProperty type
 * tag, which the time order parsers read. One instance is created on first request and shared.
 */
package ixsaro.jagenda.persistence.criteria.time;

import ixsaro.persistence.filters.RegularExpressionFilter;

/**
 * Converts "OrderByTime...(time,Highest|Lowest)(criteria)" to "Ord...(Type(TimeExpressionProperty),TimeOrder(time),Highest|Lowest)(criteria)".
 * 
 *
 */
public class OrderByTimeToPropertyOrderFilter extends RegularExpressionFilter {
    private static OrderByTimeToPropertyOrderFilter instance = null;

    public static OrderByTimeToPropertyOrderFilter getOrderByTimeToPropertyOrderFilter() {
	if (instance == null) {
	    instance = new OrderByTimeToPropertyOrderFilter();
	}
	return instance;
    }

    private OrderByTimeToPropertyOrderFilter() {
	// Example: OrderByTimeAsc(t,lowest)(c) gives
	// OrdAsc(Type(TimeExpressionProperty),TimeOrder(t),lowest)(c). Only six spellings of Highest
	// and Lowest match, and the \w+ suffix is copied unchanged.
	super("OrderByTime(\\w+) ?\\((.*),(HIGHEST|LOWEST|Highest|Lowest|highest|lowest)\\) ?\\((.*)\\)",
		"Ord$1\\(Type\\(TimeExpressionProperty\\),TimeOrder\\($2\\),$3\\)\\($4\\)");
    }

}

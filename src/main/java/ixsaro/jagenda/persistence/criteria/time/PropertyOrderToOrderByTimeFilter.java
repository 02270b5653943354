/*
 * Rewrites generic Ord text carrying a time order into the OrderByTime form. It is the reverse of
 * OrderByTimeToPropertyOrderFilter and the final step of both time order persisters.
 */
package ixsaro.jagenda.persistence.criteria.time;

import ixsaro.persistence.filters.RegularExpressionFilter;

/**
 * Converts "Ord...(Type(TimeExpressionProperty|TimeProperty|TimePatternProperty),TimeOrder(time),Highest|Lowest)(criteria)" to "OrderByTime...(time,Highest|Lowest)(criteria)".
 * 
 *
 */
public class PropertyOrderToOrderByTimeFilter extends RegularExpressionFilter {
    private static PropertyOrderToOrderByTimeFilter instance = null;

    public static PropertyOrderToOrderByTimeFilter getPropertyOrderToOrderByTimeFilter() {
	if (instance == null) {
	    instance = new PropertyOrderToOrderByTimeFilter();
	}
	return instance;
    }

    private PropertyOrderToOrderByTimeFilter() {
	// Example: OrdAsc(Type(TimeProperty),TimeOrder(t),Highest)(c) gives
	// OrderByTimeAsc(t,Highest)(c). Text with a property argument between Type(...) and TimeOrder,
	// as in OrdBT, does not fit this pattern.
	super("Ord(\\w+) ?\\(Type\\((?:TimeExpressionProperty|TimeProperty|TimePatternProperty)\\),TimeOrder\\((.*)\\),(HIGHEST|LOWEST|Highest|Lowest|highest|lowest)\\) ?\\((.*)\\)",
		"OrderByTime$1\\($2,$3\\)\\($4\\)");
    }

}

/*
 * Rewrites OrdBT text on time properties back into the TimeBetween form, the reverse of
 * BetweenTimeToPropertyOrderBetweenFilter. The single instance is created on first request and
 * then reused.
 */
package ixsaro.jagenda.persistence.criteria.time;

import ixsaro.persistence.filters.RegularExpressionFilter;

/**
 * Converts "OrdBT(Type(propertyType),propertyType(a),propertyType(b),TimeOrder(HIGHEST),criteria)" and "OrdBT(Type(propertyType),propertyType(a),propertyType(b),TimeOrder(LOWEST),criteria)" to "TimeBetween(Highest|Lowest,a,b,criteria)".
 * 
 *
 */
public class PropertyOrderBetweenToBetweenTimeFilter extends RegularExpressionFilter {
    private static PropertyOrderBetweenToBetweenTimeFilter instance = null;

    public static PropertyOrderBetweenToBetweenTimeFilter getPropertyOrderBetweenToBetweenTimeFilter() {
	if (instance == null) {
	    instance = new PropertyOrderBetweenToBetweenTimeFilter();
	}
	return instance;
    }

    private PropertyOrderBetweenToBetweenTimeFilter() {
	// Example: OrdBT(Type(TimeProperty),TimeProperty(a),TimeProperty(b),TimeOrder(HIGHEST),c)
	// gives TimeBetween(HIGHEST,a,b,c). The order is copied as written, case unchanged. The
	// property type is dropped, so the reverse filter restores TimeExpressionProperty.
	super("OrdBT ?\\(Type\\((?:TimeExpressionProperty|TimeProperty|TimePatternProperty)\\),"
		+ "(?:TimeExpressionProperty|TimeProperty|TimePatternProperty)\\((.*)\\)"
		+ ",(?:TimeExpressionProperty|TimeProperty|TimePatternProperty)\\((.*)\\)"
		+ ",TimeOrder\\((.*)\\),(.*)\\)",
		"TimeBetween\\($3,$1,$2,$4\\)");
    }

}

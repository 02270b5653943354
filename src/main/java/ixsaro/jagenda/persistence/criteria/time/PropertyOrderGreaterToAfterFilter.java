/*
 * Rewrites OrdGR text on any of the three time property types into the After form, using one
 * instance that is created on first request and then shared.
 */
package ixsaro.jagenda.persistence.criteria.time;

import ixsaro.persistence.filters.RegularExpressionFilter;

/**
 * Converts "OrdGR(Type(propertyType),propertyType(a),TimeOrder(days),criteria)" to "After(days,a,criteria)".
 * 
 *
 */
public class PropertyOrderGreaterToAfterFilter extends RegularExpressionFilter {
    private static PropertyOrderGreaterToAfterFilter instance = null;

    public static PropertyOrderGreaterToAfterFilter getPropertyOrderGreaterToAfterFilter() {
	if (instance == null) {
	    instance = new PropertyOrderGreaterToAfterFilter();
	}
	return instance;
    }

    private PropertyOrderGreaterToAfterFilter() {
	// Example: OrdGR(Type(TimePatternProperty),TimePatternProperty(a),TimeOrder(d),c) gives
	// After(d,a,c). The order moves in front of the property, and the Type(...) tag is dropped.
	super("OrdGR ?\\(Type\\((?:TimeProperty|TimePatternProperty|TimeExpressionProperty)\\),(?:TimeProperty|TimePatternProperty|TimeExpressionProperty)\\((.*)\\),TimeOrder\\((.*)\\),(.*)\\)",
		"After\\($2,$1,$3\\)");
    }

}

/*
 * Rewrites OrdLE text on time properties into the Before form. It has the same shape as the
 * OrdGR-to-After rewrite and also keeps a single shared instance.
 */
package ixsaro.jagenda.persistence.criteria.time;

import ixsaro.persistence.filters.RegularExpressionFilter;

/**
 * Converts "OrdLE(Type(propertyType),propertyType(a),TimeOrder(days),criteria)" to "Before(days,a,criteria)".
 * 
 *
 */
public class PropertyOrderLessOrEqualToBeforeFilter extends RegularExpressionFilter {

    private static PropertyOrderLessOrEqualToBeforeFilter instance = null;

    public static PropertyOrderLessOrEqualToBeforeFilter getPropertyOrderLessOrEqualToBeforeFilter() {
	if (instance == null) {
	    instance = new PropertyOrderLessOrEqualToBeforeFilter();
	}
	return instance;
    }

    private PropertyOrderLessOrEqualToBeforeFilter() {
	// Example: OrdLE(Type(TimeProperty),TimeProperty(a),TimeOrder(d),c) gives Before(d,a,c). The
	// property type is dropped, and one optional space before the bracket is accepted.
	super("OrdLE ?\\(Type\\((?:TimeProperty|TimePatternProperty|TimeExpressionProperty)\\)," +
		"(?:TimeProperty|TimePatternProperty|TimeExpressionProperty)\\((.*)\\),TimeOrder\\((.*)\\),(.*)\\)",
		"Before\\($2,$1,$3\\)");
    }

}

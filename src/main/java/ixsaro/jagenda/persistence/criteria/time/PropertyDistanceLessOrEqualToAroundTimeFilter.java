/*
 * Rewrites generic DistLE text on a time property into the shorter AroundTime form and reorders
 * its five parts. One instance is made on first request and then shared.
 */
package ixsaro.jagenda.persistence.criteria.time;

import ixsaro.persistence.filters.RegularExpressionFilter;

/**
 * Converts "DistLE(Type(propertyType),propertyType(property),distance,TimeDistance(time,pattern),criteria)" to "AroundTime(pattern,time,property,distance,criteria)".
 * 
 *
 */
public class PropertyDistanceLessOrEqualToAroundTimeFilter extends RegularExpressionFilter {
    private static PropertyDistanceLessOrEqualToAroundTimeFilter instance = null;

    public static PropertyDistanceLessOrEqualToAroundTimeFilter getPropertyDistanceLessOrEqualToAroundTimeFilter() {
	if (instance == null) {
	    instance = new PropertyDistanceLessOrEqualToAroundTimeFilter();
	}
	return instance;
    }

    private PropertyDistanceLessOrEqualToAroundTimeFilter() {
	// Example: DistLE(Type(TimeProperty),TimeProperty(p),5,TimeDistance(t,pat),c) gives
	// AroundTime(pat,t,p,5,c). The two type names are matched separately, need not agree, and are
	// both dropped.
	super("DistLE ?\\(Type\\((?:TimeExpressionProperty|TimeProperty|TimePatternProperty)\\)," +
		"(?:TimeExpressionProperty|TimeProperty|TimePatternProperty)\\((.*)\\)," 
		+ "(.*),TimeDistance\\((.*),(.*)\\),(.*)\\)", 
		"AroundTime\\($4,$3,$1,$2,$5\\)");
    }

}

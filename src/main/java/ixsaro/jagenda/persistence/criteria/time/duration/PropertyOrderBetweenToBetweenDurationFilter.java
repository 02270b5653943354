/*
 * Filter that rewrites OrdBT text over two duration properties into DurationBetween text, keeping
 * the argument order and dropping the type and order tags; the single instance is created lazily.
 */
package ixsaro.jagenda.persistence.criteria.time.duration;

import ixsaro.persistence.filters.RegularExpressionFilter;

public class PropertyOrderBetweenToBetweenDurationFilter extends RegularExpressionFilter {
	private static PropertyOrderBetweenToBetweenDurationFilter instance = null;
	
	public static PropertyOrderBetweenToBetweenDurationFilter getPropertyOrderBetweenToBetweenDurationFilter() {
		if (instance == null) {
			instance = new PropertyOrderBetweenToBetweenDurationFilter();
		}
		return instance;
	}
	
	private PropertyOrderBetweenToBetweenDurationFilter() {
		// For example,
		// OrdBT(Type(DurationProperty),DurationProperty(A),DurationProperty(B),DurationOrder,R)
		// becomes DurationBetween(A,B,R).
		super("OrdBT ?\\(Type\\(DurationProperty\\),"
				+ "DurationProperty\\((.*)\\),DurationProperty\\((.*)\\),DurationOrder,(.*)\\)",
				"DurationBetween\\($1,$2,$3\\)");
	}

}

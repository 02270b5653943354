/*
 * Rewrites a greater-than ordering criterion on the urgency order into the shorter
 * UrgencyOver(a,b) form, through a regular expression and replacement handed to the superclass;
 * the static getter shares one instance.
 */
package ixsaro.jagenda.persistence.criteria.urgency;

import ixsaro.persistence.filters.RegularExpressionFilter;

/**
 * A filter that converts OrdGR(Type(UrgencyProperty),UrgencyProperty(a),
 * UrgencyOrder,b) into UrgencyOver(a,b).
 */
public class PropertyOrderGreaterToOverUrgencyFilter extends
		RegularExpressionFilter {

	private static PropertyOrderGreaterToOverUrgencyFilter instance = null;

	public static PropertyOrderGreaterToOverUrgencyFilter getPropertyOrderGreaterToOverUrgencyFilter() {
		if (instance == null)
			instance = new PropertyOrderGreaterToOverUrgencyFilter();
		return instance;
	}

	private PropertyOrderGreaterToOverUrgencyFilter() {
		// The space before the parenthesis is optional, and $1 and $2 carry the two captured
		// operands over unchanged.
		super(
				"OrdGR ?\\(Type\\(UrgencyProperty\\),UrgencyProperty\\((.*)\\),UrgencyOrder,(.*)\\)",
				"UrgencyOver\\($1,$2\\)");
	}
}

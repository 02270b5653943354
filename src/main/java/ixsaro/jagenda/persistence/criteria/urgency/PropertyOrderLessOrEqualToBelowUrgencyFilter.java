/*
 * Rewrites a less-or-equal ordering criterion on the urgency order into the shorter
 * UrgencyBelow(a,b) form, through a regular expression and replacement handed to the superclass;
 * the static getter shares one instance.
 */
package ixsaro.jagenda.persistence.criteria.urgency;

import ixsaro.persistence.filters.RegularExpressionFilter;

/**
 * A filter that converts OrdLE(Type(UrgencyProperty),UrgencyProperty(a),
 * UrgencyOrder,b) into UrgencyBelow(a,b).
 */
public class PropertyOrderLessOrEqualToBelowUrgencyFilter extends
		RegularExpressionFilter {

	private static PropertyOrderLessOrEqualToBelowUrgencyFilter instance = null;

	public static PropertyOrderLessOrEqualToBelowUrgencyFilter getPropertyOrderLessOrEqualToBelowUrgencyFilter() {
		if (instance == null)
			instance = new PropertyOrderLessOrEqualToBelowUrgencyFilter();
		return instance;
	}

	private PropertyOrderLessOrEqualToBelowUrgencyFilter() {
		// Both groups are greedy: the first runs to the last "),UrgencyOrder," in the text, the
		// second to the final closing parenthesis.
		super(
				"OrdLE ?\\(Type\\(UrgencyProperty\\),UrgencyProperty\\((.*)\\),UrgencyOrder,(.*)\\)",
				"UrgencyBelow\\($1,$2\\)");
	}
}

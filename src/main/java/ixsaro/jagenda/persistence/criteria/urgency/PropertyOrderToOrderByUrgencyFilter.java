/*
 * Rewrites an urgency ordering with a direction and a trailing parenthesized operand into an
 * OrderByUrgency form that keeps the operator suffix in its name, via a regular expression and
 * replacement given to the superclass.
 */
package ixsaro.jagenda.persistence.criteria.urgency;

import ixsaro.persistence.filters.RegularExpressionFilter;

/**
 * A filter that converts Ord<op>(Type(UrgencyProperty),UrgencyOrder,direction)(b)
 * into OrderByUrgency<op>(direction)(b), where direction is highest or lowest.
 */
public class PropertyOrderToOrderByUrgencyFilter extends RegularExpressionFilter {

	private static PropertyOrderToOrderByUrgencyFilter instance = null;

	public static PropertyOrderToOrderByUrgencyFilter getPropertyOrderToOrderByUrgencyFilter() {
		if (instance == null)
			instance = new PropertyOrderToOrderByUrgencyFilter();
		return instance;
	}

	private PropertyOrderToOrderByUrgencyFilter() {
		// Only three casings of each direction match, so HighEst does not;
		// OrdLE(Type(UrgencyProperty),UrgencyOrder,lowest)(x) becomes OrderByUrgencyLE(lowest)(x).
		super(
				"Ord(\\w+) ?\\(Type\\(UrgencyProperty\\),UrgencyOrder,(HIGHEST|LOWEST|Highest|Lowest|highest|lowest)\\) ?\\((.*)\\)",
				"OrderByUrgency$1\\($2\\)\\($3\\)");
	}
}

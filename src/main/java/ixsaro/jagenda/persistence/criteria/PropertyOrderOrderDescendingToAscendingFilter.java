/*
 * Does the reverse of the ascending-to-descending rewrite: "OrdDESC(a,b,L)(c)" becomes
 * "><(OrdASC(a,b,L)(c))". L is again limited to highest or lowest, in three casings.
 */
package ixsaro.jagenda.persistence.criteria;

import ixsaro.persistence.filters.RegularExpressionFilter;

public class PropertyOrderOrderDescendingToAscendingFilter extends RegularExpressionFilter {
	public PropertyOrderOrderDescendingToAscendingFilter() {
		super("OrdDESC ?\\((.*),(.*),(HIGHEST|LOWEST|Highest|Lowest|highest|lowest)\\) ?\\((.*)\\)",
			"><\\(OrdASC\\($1,$2,$3\\)\\($4\\)\\)");
	}
}

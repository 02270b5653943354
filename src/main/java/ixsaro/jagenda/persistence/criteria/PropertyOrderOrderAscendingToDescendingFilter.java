/*
 * Rewrites "><(OrdASC(a,b,L)(c))" into "OrdDESC(a,b,L)(c)" and drops the outer reversal. L must be
 * highest or lowest, in one of three casings.
 */
package ixsaro.jagenda.persistence.criteria;

import ixsaro.persistence.filters.RegularExpressionFilter;

public class PropertyOrderOrderAscendingToDescendingFilter extends RegularExpressionFilter {
	public PropertyOrderOrderAscendingToDescendingFilter() {
		super(">< ?\\(OrdASC ?\\((.*),(.*),(HIGHEST|LOWEST|Highest|Lowest|highest|lowest)\\) ?\\((.*)\\)\\)",
			"OrdDESC\\($1,$2,$3\\)\\($4\\)");
	}
}

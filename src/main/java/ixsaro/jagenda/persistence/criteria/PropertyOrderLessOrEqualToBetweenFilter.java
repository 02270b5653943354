package ixsaro.jagenda.persistence.criteria;

import ixsaro.persistence.filters.RegularExpressionFilter;

public class PropertyOrderLessOrEqualToBetweenFilter extends RegularExpressionFilter {
	public PropertyOrderLessOrEqualToBetweenFilter() {
		// Rewrites "(OrdLE(...)) & (!(OrdLE(...)))" into one OrdBT. The back-references \1 and \3
		// require both terms to share the same type and order. The negated term's bound ($5)
		// becomes the second bound.
		super("\\(OrdLE ?\\((.*),(.*),(.*),(.*)\\)\\)" +
			" ?& ?\\((?:!|¬) ?\\(OrdLE ?\\(\\1,(.*),\\3,(.*)\\)\\)\\)", "OrdBT\\($1,$2,$5,$3,$4\\)");
	}
}

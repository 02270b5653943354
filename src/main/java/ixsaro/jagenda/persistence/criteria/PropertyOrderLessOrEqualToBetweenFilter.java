package ixsaro.jagenda.persistence.criteria;

import ixsaro.persistence.filters.RegularExpressionFilter;

public class PropertyOrderLessOrEqualToBetweenFilter extends RegularExpressionFilter {
	public PropertyOrderLessOrEqualToBetweenFilter() {
		// Rewrites "(OrdLE(...)) & (!(OrdLE(...)))" into one OrdBT. The back-references \1 and \3
		// require both terms to share the same type and order. The negated term's bound ($5)
		// becomes the lower bound, written first, and the other one ($2) the higher bound.
		super("\\(OrdLE ?\\((.*),(.*),(.*),(.*)\\)\\)" +
			" ?& ?\\((?:!|¬) ?\\(OrdLE ?\\(\\1,(.*),\\3,(.*)\\)\\)\\)", "OrdBT\\($1,$5,$2,$3,$4\\)");
	}
}

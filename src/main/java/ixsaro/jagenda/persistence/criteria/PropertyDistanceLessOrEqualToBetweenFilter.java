package ixsaro.jagenda.persistence.criteria;

import ixsaro.persistence.filters.RegularExpressionFilter;

/**
 * Filter to make a BETWEEN comparison from a combination of LESS_OR_EQUAL comparisons. 
 *
 */
public class PropertyDistanceLessOrEqualToBetweenFilter extends RegularExpressionFilter {

	public PropertyDistanceLessOrEqualToBetweenFilter() {
		// The negated operand may be written with either ! or the ¬ sign, with optional spaces
		// around it.
		super("\\(DistLE ?\\((.*),(.*),(.*),(.*),(.*)\\)\\)"+" ?"+"& ?"+"\\((?:!|\u00ac) ?\\(DistLE ?\\(\\1,\\2,(.*),\\4,(.*)\\)\\)\\)", "DistBT\\($1,$2,$6,$3,$4,$5\\)");
	}
	
	
	
}

/*
 * Rewrites an inverted ascending distance order, ><(DistASC(a,b,c,sel)(sub)), into
 * DistDESC(a,b,c,sel)(sub), keeping all five captured parts in order; sel must be HIGHEST or
 * LOWEST in upper, title or lower case.
 */
package ixsaro.jagenda.persistence.criteria;

import ixsaro.persistence.filters.RegularExpressionFilter;

public class PropertyDistanceOrderAscendingToDescendingFilter extends RegularExpressionFilter {

	
	public PropertyDistanceOrderAscendingToDescendingFilter() {
		
		super(">< ?\\(DistASC ?\\((.*),(.*),(.*),(HIGHEST|LOWEST|Highest|Lowest|highest|lowest)\\) ?\\((.*)\\)\\)", "DistDESC\\($1,$2,$3,$4\\)\\($5\\)");
		
	}
	
	
	
	/**
	 * Prints a sample term and its rewritten form.
	 */
	public static void test() {
		String t = "><(DistASC(Type(TimeProperty),TimeProperty(20/08/2012),TimeDistance(Seconds),Lowest)(All))";
		PropertyDistanceOrderAscendingToDescendingFilter filter = new PropertyDistanceOrderAscendingToDescendingFilter();
		try {
			System.out.println("Is: "+t);
			System.out.println("Will be:"+filter.filter(t));
		}catch(Throwable e) {
			e.printStackTrace();
		}
	}
	
	public static void main(String[] args) {
		test();
	}
	
}

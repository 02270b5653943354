/*
 * Turns DistDESC(a,b,c,sel)(sub) into ><(DistASC(a,b,c,sel)(sub)), keeping all five captured parts
 * in order; sel must be HIGHEST or LOWEST in upper, title or lower case.
 */
package ixsaro.jagenda.persistence.criteria;

import ixsaro.persistence.filters.RegularExpressionFilter;

public class PropertyDistanceOrderDescendingToAscendingFilter extends RegularExpressionFilter {

	
	public PropertyDistanceOrderDescendingToAscendingFilter() {
		
		super("DistDESC ?\\((.*),(.*),(.*),(HIGHEST|LOWEST|Highest|Lowest|highest|lowest)\\) ?\\((.*)\\)", "><\\(DistASC\\($1,$2,$3,$4\\)\\($5\\)\\)");
		
	}
	
	
	
	/**
	 * Prints a sample DistDESC term and its rewritten form.
	 */
	public static void test() {
		String t = "DistDESC(Type(TimeProperty),TimeProperty(20/08/2012),TimeDistance(Seconds),Lowest)(All)";
		PropertyDistanceOrderDescendingToAscendingFilter filter = new PropertyDistanceOrderDescendingToAscendingFilter();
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

/*
 * Rewrites TimeBetween text into the OrdBT form and tags both bounds as TimeExpressionProperty.
 * One instance is created by the static getter on its first call and reused after that.
 */
package ixsaro.jagenda.persistence.criteria.time;

import ixsaro.persistence.filters.RegularExpressionFilter;

/**
 * Converts "TimeBetween(order,a,b,criteria)" to "OrdBT(Type(TimeExpressionProperty),TimeExpressionProperty(a),TimeExpressionProperty(b),TimeOrder(order),criteria)".
 * 
 *
 */
public class BetweenTimeToPropertyOrderBetweenFilter extends RegularExpressionFilter {
    private static BetweenTimeToPropertyOrderBetweenFilter instance = null;
    public static BetweenTimeToPropertyOrderBetweenFilter getBetweenTimeToPropertyOrderBetweenFilter(){
        if (instance == null){
            instance= new BetweenTimeToPropertyOrderBetweenFilter();
        }
        return instance;
    }
    
    private BetweenTimeToPropertyOrderBetweenFilter() {
	// Example: TimeBetween(Highest,x,y,c) gives
	// OrdBT(Type(TimeExpressionProperty),TimeExpressionProperty(x),TimeExpressionProperty(y),TimeOrder(Highest),c).
	// The order moves from first to fourth place, and one optional space before the bracket is
	// accepted.
	super("TimeBetween ?\\((.*),(.*),(.*),(.*)\\)",
		"OrdBT\\(Type\\(TimeExpressionProperty\\),TimeExpressionProperty\\($2\\),TimeExpressionProperty\\($3\\),TimeOrder\\($1\\),$4\\)");
    }

}

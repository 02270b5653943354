/*
 * Turns UrgencyBetween(first,second,order) into
 * OrdBT(Type(UrgencyProperty),UrgencyProperty(first),UrgencyProperty(second),UrgencyOrder,order)
 * with a single regular-expression replacement.
 */
package ixsaro.jagenda.persistence.criteria.urgency;

import ixsaro.persistence.filters.RegularExpressionFilter;

public class BetweenUrgencyToPropertyOrderBetweenFilter extends RegularExpressionFilter{

    private static BetweenUrgencyToPropertyOrderBetweenFilter instance = null;

    public static BetweenUrgencyToPropertyOrderBetweenFilter getBetweenUrgencyToPropertyOrderBetweenFilter()  {
        if (instance == null) {
            instance = new BetweenUrgencyToPropertyOrderBetweenFilter();
        }
        return instance;
    }

    private BetweenUrgencyToPropertyOrderBetweenFilter(){
        // All three groups are greedy, so extra commas land in the earlier groups.
        // UrgencyBetween(a,b,c,d) gives first "a,b", second "c" and order "d". A space is allowed
        // only before the opening parenthesis.
        super( "UrgencyBetween ?\\((.*),(.*),(.*)\\)",
                "OrdBT\\(Type\\(UrgencyProperty\\),UrgencyProperty\\($1\\),UrgencyProperty\\($2\\),UrgencyOrder,$3\\)");
    }

}

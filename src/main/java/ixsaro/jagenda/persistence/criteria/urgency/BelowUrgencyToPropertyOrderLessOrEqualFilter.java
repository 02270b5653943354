/*
 * Turns the UrgencyBelow(level,order) shorthand into the general
 * OrdLE(Type(UrgencyProperty),UrgencyProperty(level),UrgencyOrder,order) form, using one
 * regular-expression match and replacement.
 */
package ixsaro.jagenda.persistence.criteria.urgency;

import ixsaro.persistence.filters.RegularExpressionFilter;

public class BelowUrgencyToPropertyOrderLessOrEqualFilter extends RegularExpressionFilter{

    private static BelowUrgencyToPropertyOrderLessOrEqualFilter instance = null;

    public static BelowUrgencyToPropertyOrderLessOrEqualFilter getBelowUrgencyToPropertyOrderLessOrEqualFilter()  {
        if (instance == null) {
            instance = new BelowUrgencyToPropertyOrderLessOrEqualFilter();
        }
        return instance;
    }

    private BelowUrgencyToPropertyOrderLessOrEqualFilter(){
        // Both groups are greedy, so UrgencyBelow(a,b,c) yields level "a,b" and order "c". The
        // optional space also admits "UrgencyBelow (a,b)".
        super( "UrgencyBelow ?\\((.*),(.*)\\)",
                "OrdLE\\(Type\\(UrgencyProperty\\),UrgencyProperty\\($1\\),UrgencyOrder,$2\\)");
    }

}

/*
 * Holds the one shared regex filter that OverUrgencyCriteriaParser uses to turn the UrgencyOver
 * shorthand into the general greater-than form.
 */
package ixsaro.jagenda.persistence.criteria.urgency;

import ixsaro.persistence.filters.RegularExpressionFilter;

/**
 * Filter converting regular expression of the form <code>UrgencyOver(level, order)</code> to
 *
 * <code>OrdGR(Type(UrgencyProperty),UrgencyProperty(level),UrgencyOrder,order)</code>
 *
 *
 */

public class OverUrgencyToPropertyOrderGreaterFilter extends RegularExpressionFilter{

    private static OverUrgencyToPropertyOrderGreaterFilter instance = null;

    /**
     * Built on the first call and reused afterwards.
     */
    public static OverUrgencyToPropertyOrderGreaterFilter getOverUrgencyToPropertyOrderGreaterFilter()  {
        if (instance == null) {
            instance = new OverUrgencyToPropertyOrderGreaterFilter();
        }
        return instance;
    }


    private OverUrgencyToPropertyOrderGreaterFilter(){
        // Both groups are greedy, so UrgencyOver(a,b,c) gives level "a,b" and order "c". One
        // optional space may precede the parenthesis.
        super( "UrgencyOver ?\\((.*),(.*)\\)",
                "OrdGR\\(Type\\(UrgencyProperty\\),UrgencyProperty\\($1\\),UrgencyOrder,$2\\)");
    }

}

/*
 * Turns OrderByUrgency<word>(HIGHEST|LOWEST)(inner) text into
 * Ord<word>(Type(UrgencyProperty),UrgencyOrder,HIGHEST|LOWEST)(inner) in one regex replacement,
 * for both urgency order parsers.
 */
package ixsaro.jagenda.persistence.criteria.urgency;

import ixsaro.persistence.filters.RegularExpressionFilter;

public class OrderByUrgencyToPropertyOrderFilter extends RegularExpressionFilter {

    private static OrderByUrgencyToPropertyOrderFilter instance = null;

    public static OrderByUrgencyToPropertyOrderFilter getOrderByUrgencyToPropertyOrderFilter()  {
        if (instance == null) {
            instance = new OrderByUrgencyToPropertyOrderFilter();
        }
        return instance;
    }

    private OrderByUrgencyToPropertyOrderFilter(){
        // Example: "OrderByUrgencyX (Lowest)(c)" becomes
        // "OrdX(Type(UrgencyProperty),UrgencyOrder,Lowest)(c)". The last group is greedy up to the
        // final parenthesis, so nested inner criteria stay whole.
        super( "OrderByUrgency(\\w+) ?\\((HIGHEST|LOWEST|Highest|Lowest|highest|lowest)\\) ?\\((.*)\\)",
                "Ord$1\\(Type\\(UrgencyProperty\\),UrgencyOrder,$2\\)\\($3\\)");
    }
}

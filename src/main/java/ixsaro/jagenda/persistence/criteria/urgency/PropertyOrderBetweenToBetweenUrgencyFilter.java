/*
 * Turns the general
 * OrdBT(Type(UrgencyProperty),UrgencyProperty(a),UrgencyProperty(b),UrgencyOrder,order) text back
 * into UrgencyBetween(a,b,order), the reverse of BetweenUrgencyToPropertyOrderBetweenFilter, for
 * BetweenUrgencyCriteriaPersister.
 */
package ixsaro.jagenda.persistence.criteria.urgency;

import ixsaro.persistence.filters.RegularExpressionFilter;

public class PropertyOrderBetweenToBetweenUrgencyFilter extends RegularExpressionFilter{

    private static PropertyOrderBetweenToBetweenUrgencyFilter instance = null;

    public static PropertyOrderBetweenToBetweenUrgencyFilter getPropertyOrderBetweenToBetweenUrgencyFilter()  {
        if (instance == null) {
            instance = new PropertyOrderBetweenToBetweenUrgencyFilter();
        }
        return instance;
    }

    private PropertyOrderBetweenToBetweenUrgencyFilter(){
        // Groups are greedy, so the first runs to the last "),UrgencyProperty(" in the text. Only
        // one optional space after OrdBT is allowed, and none after commas.
        super( "OrdBT ?\\(Type\\(UrgencyProperty\\),UrgencyProperty\\((.*)\\),UrgencyProperty\\((.*)\\),UrgencyOrder,(.*)\\)",
                "UrgencyBetween\\($1,$2,$3\\)");
    }

}

package ixsaro.jagenda.persistence.criteria.time;

import ixsaro.persistence.filters.RegularExpressionFilter;

/**
 * Filter "after" into "property order greater" filter.
 */
public class AfterToPropertyOrderGreaterFilter extends RegularExpressionFilter {

    /**
     * Singleton instance.
     */
    private static AfterToPropertyOrderGreaterFilter instance = null;

    /**
     * Return class singleton instance.
     * @return class singleton instance
     */
    public static AfterToPropertyOrderGreaterFilter getAfterToPropertyOrderGreaterFilter() {
        if (instance==null) {
            instance = new AfterToPropertyOrderGreaterFilter();
        }

        return instance;
    }

    /**
     * Constructor.
     */
    private AfterToPropertyOrderGreaterFilter() {
        // The arguments are reordered: "After(o,p,v)" becomes
        // "OrdGR(Type(TimeExpressionProperty),TimeExpressionProperty(p),TimeOrder(o),v)". The
        // greedy groups split at the last two commas.
        super("After ?\\((.*),(.*),(.*)\\)", "OrdGR\\(Type\\(TimeExpressionProperty\\)," +
                "TimeExpressionProperty\\($2\\),TimeOrder\\($1\\),$3\\)");
    }
}

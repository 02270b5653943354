package ixsaro.jagenda.persistence.criteria.time;

import ixsaro.persistence.filters.RegularExpressionFilter;

/**
 * Filter "before" into "property order less or equal" filter.
 */
public class BeforeToPropertyOrderLessOrEqualFilter extends RegularExpressionFilter {

    /**
     * Singleton instance.
     */
    private static BeforeToPropertyOrderLessOrEqualFilter instance = null;

    /**
     * Return class singleton instance.
     * @return class singleton instance
     */
    public static BeforeToPropertyOrderLessOrEqualFilter getBeforeToPropertyOrderLessOrEqualFilter() {
        if (instance==null) {
            instance = new BeforeToPropertyOrderLessOrEqualFilter();
        }

        return instance;
    }

    /**
     * Constructor.
     */
    private BeforeToPropertyOrderLessOrEqualFilter() {
        // "Before(o,p,v)" becomes
        // "OrdLE(Type(TimeExpressionProperty),TimeExpressionProperty(p),TimeOrder(o),v)". This is
        // the same argument swap as the After filter.
        super("Before ?\\((.*),(.*),(.*)\\)", "OrdLE\\(Type\\(TimeExpressionProperty\\),TimeExpressionProperty\\($2\\),TimeOrder\\($1\\),$3\\)");
    }
}

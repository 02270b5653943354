package ixsaro.jagenda.persistence.criteria.time;

import ixsaro.persistence.filters.RegularExpressionFilter;

/**
 * Filter "around time" into "property distance less or equal" filter.
 */
public class AroundTimeToPropertyDistanceLessOrEqualFilter extends RegularExpressionFilter {

    /**
     * Singleton instance.
     */
    private static AroundTimeToPropertyDistanceLessOrEqualFilter instance = null;

    /**
     * Return class singleton instance.
     * @return class singleton instance
     */
    public static AroundTimeToPropertyDistanceLessOrEqualFilter getAroundTimeToPropertyDistanceLessOrEqualFilter() {
        if (instance==null) {
            instance = new AroundTimeToPropertyDistanceLessOrEqualFilter();
        }

        return instance;
    }

    /**
     * Constructor.
     */
    private AroundTimeToPropertyDistanceLessOrEqualFilter() {
        // There are five greedy groups, and they are reordered. "AroundTime(a,b,c,d,e)" becomes
        // "DistLE(Type(TimeExpressionProperty),TimeExpressionProperty(c),d,TimeDistance(b,a),e)",
        // so the first two arguments swap inside TimeDistance.
        super("AroundTime ?\\((.*),(.*),(.*),(.*),(.*)\\)", "DistLE\\(Type\\(TimeExpressionProperty\\)," +
                "TimeExpressionProperty\\($3\\),$4,TimeDistance\\($2,$1\\),$5\\)");
    }
}

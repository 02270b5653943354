package ixsaro.jagenda.persistence.criteria.importance;

import ixsaro.persistence.filters.RegularExpressionFilter;

/**
 * Convert from 'over importance' to property order greater filter.
 */
public class OverImportanceToPropertyOrderGreaterFilter extends RegularExpressionFilter {

    /**
     * Singleton instance.
     */
    private static OverImportanceToPropertyOrderGreaterFilter instance = null;

    /**
     * Return class singleton instance.
     * @return class singleton instance
     */
    public static OverImportanceToPropertyOrderGreaterFilter getOverImportanceToPropertyOrderGreaterFilter() {
        if (instance==null) {
            instance = new OverImportanceToPropertyOrderGreaterFilter();
        }

        return instance;
    }

    /**
     * Constructor.
     */
    private OverImportanceToPropertyOrderGreaterFilter() {
        // Both groups are greedy, so the split falls at the last comma. "ImportanceOver(a,b)"
        // becomes "OrdGR(Type(ImportanceProperty),ImportanceProperty(a),ImportanceOrder,b)", and
        // for "ImportanceOver(a,b,c)", $1 is "a,b".
        super("ImportanceOver ?\\((.*),(.*)\\)", "OrdGR\\(Type\\(ImportanceProperty\\)," +
                "ImportanceProperty\\($1\\),ImportanceOrder,$2\\)");
    }
}

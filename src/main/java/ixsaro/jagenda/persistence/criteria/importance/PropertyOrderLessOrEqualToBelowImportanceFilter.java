package ixsaro.jagenda.persistence.criteria.importance;

import ixsaro.persistence.filters.RegularExpressionFilter;

/**
 * Convert from property order less or equal filter to "below importance" filter.
 */
public class PropertyOrderLessOrEqualToBelowImportanceFilter extends RegularExpressionFilter {

    /**
     * Singleton instance.
     */
    private static PropertyOrderLessOrEqualToBelowImportanceFilter instance = null;

    /**
     * Return class singleton instance.
     * @return class singleton instance
     */
    public static PropertyOrderLessOrEqualToBelowImportanceFilter getPropertyOrderLessOrEqualToBelowImportanceFilter() {
        if (instance==null) {
            instance = new PropertyOrderLessOrEqualToBelowImportanceFilter();
        }

        return instance;
    }

    /**
     * Constructor.
     */
    private PropertyOrderLessOrEqualToBelowImportanceFilter() {
        // Example: "OrdLE(Type(ImportanceProperty),ImportanceProperty(a),ImportanceOrder,b)"
        // becomes "ImportanceBelow(a,b)". The layout is the same as the OrdGR pattern in
        // PropertyOrderGreaterToOverImportanceFilter.
        super("OrdLE ?\\(Type\\(ImportanceProperty\\),ImportanceProperty\\((.*)\\),ImportanceOrder,(.*)\\)",
                "ImportanceBelow\\($1,$2\\)");
    }
}

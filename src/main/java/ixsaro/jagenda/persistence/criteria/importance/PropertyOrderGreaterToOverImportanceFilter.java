package ixsaro.jagenda.persistence.criteria.importance;

import ixsaro.persistence.filters.RegularExpressionFilter;

/**
 * Convert from property order greater to "over importance" filter.
 */
public class PropertyOrderGreaterToOverImportanceFilter extends RegularExpressionFilter {

    /**
     * Singleton instance.
     */
    private static PropertyOrderGreaterToOverImportanceFilter instance = null;

    /**
     * Return class singleton instance.
     * @return class singleton instance
     */
    public static PropertyOrderGreaterToOverImportanceFilter getPropertyOrderGreaterToOverImportanceFilter() {
        if (instance==null) {
            instance = new PropertyOrderGreaterToOverImportanceFilter();
        }

        return instance;
    }

    /**
     * Constructor.
     */
    private PropertyOrderGreaterToOverImportanceFilter() {
        // This is the inverse of OverImportanceToPropertyOrderGreaterFilter.
        // "OrdGR(Type(ImportanceProperty),ImportanceProperty(a),ImportanceOrder,b)" becomes
        // "ImportanceOver(a,b)", and the space before the first parenthesis is optional.
        super("OrdGR ?\\(Type\\(ImportanceProperty\\),ImportanceProperty\\((.*)\\),ImportanceOrder,(.*)\\)",
                "ImportanceOver\\($1,$2\\)");
    }
}

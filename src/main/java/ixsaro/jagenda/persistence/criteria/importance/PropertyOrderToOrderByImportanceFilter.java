package ixsaro.jagenda.persistence.criteria.importance;

import ixsaro.persistence.filters.RegularExpressionFilter;

/**
 * Convert from property order to "order by importance" filter.
 */
public class PropertyOrderToOrderByImportanceFilter extends RegularExpressionFilter {

    /**
     * Singleton instance.
     */
    private static PropertyOrderToOrderByImportanceFilter instance = null;

    /**
     * Return class singleton instance.
     * @return class singleton instance
     */
    public static PropertyOrderToOrderByImportanceFilter getPropertyOrderToOrderByImportanceFilter() {
        if (instance==null) {
            instance = new PropertyOrderToOrderByImportanceFilter();
        }

        return instance;
    }

    /**
     * Constructor.
     */
    private PropertyOrderToOrderByImportanceFilter() {
        // This is the inverse of OrderByImportanceToPropertyOrderFilter.
        // "OrdDescending(Type(ImportanceProperty),ImportanceOrder,LOWEST)(x)" becomes
        // "OrderByImportanceDescending(LOWEST)(x)".
        super("Ord(\\w+) ?\\(Type\\(ImportanceProperty\\),ImportanceOrder,(HIGHEST|LOWEST|Highest|Lowest|highest|lowest)\\) ?" +
                "\\((.*)\\)", "OrderByImportance$1\\($2\\)\\($3\\)");
    }
}

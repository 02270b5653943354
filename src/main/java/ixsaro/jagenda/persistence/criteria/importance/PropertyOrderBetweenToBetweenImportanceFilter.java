package ixsaro.jagenda.persistence.criteria.importance;

import ixsaro.persistence.filters.RegularExpressionFilter;

/**
 * Convert from property order between filter to "between importance" filter.
 */
public class PropertyOrderBetweenToBetweenImportanceFilter extends RegularExpressionFilter {

    /**
     * Singleton instance.
     */
    private static PropertyOrderBetweenToBetweenImportanceFilter instance = null;

    /**
     * Return class singleton instance.
     * @return class singleton instance
     */
    public static PropertyOrderBetweenToBetweenImportanceFilter getPropertyOrderBetweenToBetweenImportanceFilter() {
        if (instance==null) {
            instance = new PropertyOrderBetweenToBetweenImportanceFilter();
        }

        return instance;
    }

    /**
     * Constructor.
     */
    private PropertyOrderBetweenToBetweenImportanceFilter() {
        // Example:
        // "OrdBT(Type(ImportanceProperty),ImportanceProperty(x),ImportanceProperty(y),ImportanceOrder,z)"
        // becomes "ImportanceBetween(x,y,z)". Between text for any other property type does not
        // match.
        super("OrdBT ?\\(Type\\(ImportanceProperty\\),ImportanceProperty\\((.*)\\)," +
                "ImportanceProperty\\((.*)\\),ImportanceOrder,(.*)\\)", "ImportanceBetween\\($1,$2,$3\\)");
    }
}

/*
 * Regular-expression rewrite from the short OrderByImportance form to the generic property-order
 * form. One lazily created instance is shared by all callers.
 */
package ixsaro.jagenda.persistence.criteria.importance;

import ixsaro.persistence.filters.RegularExpressionFilter;

/**
 * Convert order by importance to property order.
 */
public class OrderByImportanceToPropertyOrderFilter extends RegularExpressionFilter {

    /**
     * Singleton instance.
     */
    private static OrderByImportanceToPropertyOrderFilter instance = null;

    /**
     * Return class singleton instance.
     * @return class singleton instance
     */
    public static OrderByImportanceToPropertyOrderFilter getOrderByImportanceToPropertyOrderFilter() {
        // The instance is built on the first call and reused afterwards; the private constructor
        // makes this the only way to get one.
        if (instance==null) {
            instance = new OrderByImportanceToPropertyOrderFilter();
        }

        return instance;
    }

    /**
     * Constructor.
     */
    private OrderByImportanceToPropertyOrderFilter() {
        // Example: OrderByImportanceDesc(Highest)(R) becomes
        // OrdDesc(Type(ImportanceProperty),ImportanceOrder,Highest)(R), with the word after
        // OrderByImportance carried over as the Ord suffix.
        super("OrderByImportance(\\w+) ?\\((HIGHEST|LOWEST|Highest|Lowest|highest|lowest)\\) ?\\((.*)\\)",
            "Ord$1\\(Type\\(ImportanceProperty\\),ImportanceOrder,$2\\)\\($3\\)");
    }
}

package ixsaro.jagenda.persistence.criteria.importance;

import ixsaro.jagenda.criteria.InversedCriteria;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderDescendingOrderCriteriaParser;
import ixsaro.jagenda.persistence.property.importance.ImportanceOrderParser;
import ixsaro.persistence.parsers.FilterComposedParser;
import ixsaro.persistence.parsers.TypeSpecificParser;

/**
 * Parser for order by importance descending criteria.
 */
public class OrderByImportanceDescendingCriteriaParser extends FilterComposedParser<InversedCriteria> {

    /**
     * Constructor of order by importance descending criteria parser.
     *
     * @param criteriaParser   restriction criteria parser
     */
    public OrderByImportanceDescendingCriteriaParser(TypeSpecificParser<? extends Criteria> criteriaParser) {
        // Each instance wraps the criteria parser it is given, so this class keeps no singleton.
        // The order-by-importance filter first rewrites input into the generic property order
        // form.
        super(new PropertyOrderDescendingOrderCriteriaParser(ImportanceOrderParser.getImportanceOrderParser(),
                criteriaParser), OrderByImportanceToPropertyOrderFilter.getOrderByImportanceToPropertyOrderFilter());
    }
}

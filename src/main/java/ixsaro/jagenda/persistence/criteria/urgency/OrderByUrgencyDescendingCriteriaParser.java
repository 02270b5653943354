/*
 * Parses descending urgency ordering around another criteria into an InversedCriteria. The rewrite
 * from OrderByUrgencyToPropertyOrderFilter is shared with the ascending parser, and a
 * PropertyOrderDescendingOrderCriteriaParser, given the urgency order parser and the caller's
 * criteria parser, builds the result.
 */
package ixsaro.jagenda.persistence.criteria.urgency;

import ixsaro.jagenda.criteria.InversedCriteria;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderDescendingOrderCriteriaParser;
import ixsaro.jagenda.persistence.property.urgency.UrgencyOrderParser;
import ixsaro.persistence.parsers.FilterComposedParser;
import ixsaro.persistence.parsers.TypeSpecificParser;

public class OrderByUrgencyDescendingCriteriaParser extends FilterComposedParser<InversedCriteria>{


    /*******************************************************************************
     *                          Constructor
     *******************************************************************************/

    public OrderByUrgencyDescendingCriteriaParser(TypeSpecificParser<? extends Criteria> criteriaParser) {
        // The filter only rewrites the text; the descending parser then decides the result type.
        super(new PropertyOrderDescendingOrderCriteriaParser(UrgencyOrderParser.getUrgencyOrderParser(), criteriaParser),
                OrderByUrgencyToPropertyOrderFilter.getOrderByUrgencyToPropertyOrderFilter());
    }

}

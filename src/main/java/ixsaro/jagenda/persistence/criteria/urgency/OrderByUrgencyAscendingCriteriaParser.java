/*
 * Parses ascending urgency ordering around another criteria. OrderByUrgencyToPropertyOrderFilter
 * rewrites OrderByUrgency<word>(HIGHEST|LOWEST)(inner) text into
 * Ord<word>(Type(UrgencyProperty),UrgencyOrder,...)(inner). A
 * PropertyOrderAscendingOrderCriteriaParser, given the urgency order parser and the caller's
 * criteria parser, then builds the PropertyOrderAscendingOrderCriteria.
 */
package ixsaro.jagenda.persistence.criteria.urgency;

import ixsaro.jagenda.criteria.PropertyOrderAscendingOrderCriteria;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderAscendingOrderCriteriaParser;
import ixsaro.jagenda.persistence.property.urgency.UrgencyOrderParser;
import ixsaro.persistence.parsers.FilterComposedParser;
import ixsaro.persistence.parsers.TypeSpecificParser;

public class OrderByUrgencyAscendingCriteriaParser extends FilterComposedParser<PropertyOrderAscendingOrderCriteria>{


    /*******************************************************************************
     *                          Constructor
     *******************************************************************************/

    public OrderByUrgencyAscendingCriteriaParser(TypeSpecificParser<? extends Criteria> criteriaParser) {
        // The same filter instance is shared with OrderByUrgencyDescendingCriteriaParser.
        super(new PropertyOrderAscendingOrderCriteriaParser(UrgencyOrderParser.getUrgencyOrderParser(), criteriaParser),
                OrderByUrgencyToPropertyOrderFilter.getOrderByUrgencyToPropertyOrderFilter());

    }

}

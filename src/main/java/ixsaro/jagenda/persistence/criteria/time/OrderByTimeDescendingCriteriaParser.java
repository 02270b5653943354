/*
 * Builds a parser for descending time ordering that yields an InversedCriteria. It shares the
 * OrderByTime-to-Ord filter and the time order parser with the ascending parser and differs from
 * it only in its inner descending property-order parser.
 */
package ixsaro.jagenda.persistence.criteria.time;

import ixsaro.jagenda.criteria.InversedCriteria;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderDescendingOrderCriteriaParser;
import ixsaro.jagenda.persistence.property.time.TimeOrderParser;
import ixsaro.persistence.parsers.FilterComposedParser;
import ixsaro.persistence.parsers.TypeSpecificParser;

/**
 * Parses an OrderByTime...(time,Highest|Lowest)(criteria) expression into an InversedCriteria
 * 
 *
 */
public class OrderByTimeDescendingCriteriaParser extends FilterComposedParser<InversedCriteria> {
    public OrderByTimeDescendingCriteriaParser(TypeSpecificParser<? extends Criteria> criteriaParser) {
	// Not cached: each constructor call builds a new inner parser around the given criteriaParser.
	super(new PropertyOrderDescendingOrderCriteriaParser(TimeOrderParser.getTimeOrderParser(), criteriaParser),
		OrderByTimeToPropertyOrderFilter.getOrderByTimeToPropertyOrderFilter());
    }

}

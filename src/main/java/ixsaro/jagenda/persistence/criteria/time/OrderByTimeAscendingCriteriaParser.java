/*
 * Builds a parser for ascending time ordering that yields a PropertyOrderAscendingOrderCriteria.
 * The shared OrderByTime-to-Ord filter turns OrderByTime...(time,Highest|Lowest)(criteria) text
 * into the Ord...(Type(TimeExpressionProperty),...) form that the inner property-order parser
 * reads.
 */
package ixsaro.jagenda.persistence.criteria.time;

import ixsaro.jagenda.criteria.PropertyOrderAscendingOrderCriteria;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderAscendingOrderCriteriaParser;
import ixsaro.jagenda.persistence.property.time.TimeOrderParser;
import ixsaro.persistence.parsers.FilterComposedParser;
import ixsaro.persistence.parsers.TypeSpecificParser;

/**
 * Parses an OrderByTime...(time,Highest|Lowest)(criteria) expression into a PropertyOrderAscendingOrderCriteria
 * 
 *
 */
public class OrderByTimeAscendingCriteriaParser extends FilterComposedParser<PropertyOrderAscendingOrderCriteria> {
    public OrderByTimeAscendingCriteriaParser(TypeSpecificParser<? extends Criteria> criteriaParser) {
	// Each instance gets its own inner parser, and the given Criteria parser is passed on to it.
	// The time order parser and the filter come from static getters.
	super(new PropertyOrderAscendingOrderCriteriaParser(TimeOrderParser.getTimeOrderParser(), criteriaParser),
		OrderByTimeToPropertyOrderFilter.getOrderByTimeToPropertyOrderFilter());
    }

}

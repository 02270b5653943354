/*
 * Parses ascending duration-ordering criteria. The filter first rewrites OrderByDuration text into
 * the generic Ord form tagged with DurationProperty and DurationOrder, and the ascending
 * property-order parser then reads that form.
 */
package ixsaro.jagenda.persistence.criteria.time.duration;

import ixsaro.jagenda.criteria.PropertyOrderAscendingOrderCriteria;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderAscendingOrderCriteriaParser;
import ixsaro.jagenda.persistence.property.time.duration.DurationOrderParser;
import ixsaro.persistence.parsers.FilterComposedParser;
import ixsaro.persistence.parsers.TypeSpecificParser;

public class OrderByDurationAscendingCriteriaParser extends FilterComposedParser<PropertyOrderAscendingOrderCriteria> {
	public OrderByDurationAscendingCriteriaParser(TypeSpecificParser<? extends Criteria> criteriaParser) {
		// The given parser reads the nested criteria held in the last parenthesised group, while
		// the duration order parser reads the HIGHEST or LOWEST value.
		super(new PropertyOrderAscendingOrderCriteriaParser(
				DurationOrderParser.getDurationOrderParser(), criteriaParser),
				OrderByDurationToPropertyOrderFilter.getOrderByDurationToPropertyOrderFilter());
	}
}

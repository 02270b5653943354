/*
 * Parses descending duration-ordering criteria into an InversedCriteria. It reuses the
 * OrderByDuration-to-Ord filter shared with the ascending parser, so only the wrapped descending
 * property-order parser differs, and it must accept the Ord prefix that the filter builds from the
 * captured word.
 */
package ixsaro.jagenda.persistence.criteria.time.duration;

import ixsaro.jagenda.criteria.InversedCriteria;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderDescendingOrderCriteriaParser;
import ixsaro.jagenda.persistence.property.time.duration.DurationOrderParser;
import ixsaro.persistence.parsers.FilterComposedParser;
import ixsaro.persistence.parsers.TypeSpecificParser;

public class OrderByDurationDescendingCriteriaParser extends FilterComposedParser<InversedCriteria> {
	public OrderByDurationDescendingCriteriaParser(TypeSpecificParser<? extends Criteria> criteriaParser) {
		super(new PropertyOrderDescendingOrderCriteriaParser(
				DurationOrderParser.getDurationOrderParser(), criteriaParser),
				OrderByDurationToPropertyOrderFilter.getOrderByDurationToPropertyOrderFilter());
	}
}

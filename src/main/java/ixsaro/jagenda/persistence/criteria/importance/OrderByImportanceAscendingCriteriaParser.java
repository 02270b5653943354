/*
 * Parses an ascending importance ordering. OrderByImportanceToPropertyOrderFilter rewrites the
 * text, and the ascending-order parser reads the result with the importance order parser and the
 * injected criteria parser. There is no shared instance, since each caller supplies its own
 * criteria parser.
 */
package ixsaro.jagenda.persistence.criteria.importance;

import ixsaro.jagenda.criteria.PropertyOrderAscendingOrderCriteria;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderAscendingOrderCriteriaParser;
import ixsaro.jagenda.persistence.property.importance.ImportanceOrderParser;
import ixsaro.persistence.parsers.FilterComposedParser;
import ixsaro.persistence.parsers.TypeSpecificParser;

public class OrderByImportanceAscendingCriteriaParser extends FilterComposedParser<PropertyOrderAscendingOrderCriteria> {
	public OrderByImportanceAscendingCriteriaParser(TypeSpecificParser<? extends Criteria> criteriaParser) {
		super(new PropertyOrderAscendingOrderCriteriaParser(ImportanceOrderParser.getImportanceOrderParser(), criteriaParser),
			OrderByImportanceToPropertyOrderFilter.getOrderByImportanceToPropertyOrderFilter());
	}

}

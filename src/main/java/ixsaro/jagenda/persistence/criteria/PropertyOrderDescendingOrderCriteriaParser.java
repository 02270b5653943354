package ixsaro.jagenda.persistence.criteria;

import ixsaro.jagenda.criteria.InversedCriteria;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.property.PropertyOrder;
import ixsaro.persistence.parsers.FilterComposedParser;
import ixsaro.persistence.parsers.TypeSpecificParser;

/**
 * Criterion parser for ><(OrdASC(type,order,selectionType)(subCriteria)) for a descending order.
 *
 */
public class PropertyOrderDescendingOrderCriteriaParser extends FilterComposedParser<InversedCriteria> {

	/**
	 * Creates a PropertyOrderDescendingOrderCriteriaParser from the sub item parsers.
	 * @param orderParser parser of the orders.
	 * @param criteriaParser parser of the embedded criteria.
	 */
	public PropertyOrderDescendingOrderCriteriaParser(TypeSpecificParser<? extends PropertyOrder> orderParser, TypeSpecificParser<? extends Criteria> criteriaParser){
		// The filter must produce the ><(OrdASC(...)(...)) form, which is then parsed as an
		// inversion wrapping an ascending order criterion.
		super(new InversedCriteriaParser(new PropertyOrderAscendingOrderCriteriaParser(orderParser, criteriaParser)), new PropertyOrderOrderDescendingToAscendingFilter());
	}
	
}

/*
 * Parses OrdASC(type,order,selectionType)(sub) text into a PropertyOrderAscendingOrderCriteria.
 * The regular expression in the constructor splits the text into four groups, and parseGroups
 * hands each to its own parser: the property type to a built-in string-based parser, the order and
 * the sub criteria to parsers supplied by the caller, and the selection type to an enum parser
 * over all PropertyOrderSelectionType values.
 */
package ixsaro.jagenda.persistence.criteria;

import java.util.List;

import ixsaro.jagenda.criteria.PropertyOrderAscendingOrderCriteria;
import ixsaro.jagenda.criteria.PropertyOrderSelectionType;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.engine.PropertyType;
import ixsaro.jagenda.persistence.StringBasedPropertyTypeParser;
import ixsaro.jagenda.property.PropertyOrder;
import ixsaro.persistence.parsers.EnumParser;
import ixsaro.persistence.parsers.RegularExpressionGroupParser;
import ixsaro.persistence.parsers.TypeSpecificParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * Criteria parser for orders like OrdASC(type,order,selectionType)(sub), selecting the elements of "sub"
 * according to the "order" order of the "type" property type and the "selectionType" selection type.
 * <br><b><i>ATTENTION:</b></i> the sub criteria is inscribed between () after the selection type, not before as most functors.
 *
 */
public class PropertyOrderAscendingOrderCriteriaParser extends RegularExpressionGroupParser<PropertyOrderAscendingOrderCriteria> {

	private StringBasedPropertyTypeParser propertyTypeParser;
	private TypeSpecificParser<? extends PropertyOrder> orderParser;
	private EnumParser<PropertyOrderSelectionType> selectionTypeParser;
	private TypeSpecificParser<? extends Criteria> criteriaParser;
	
	
	public PropertyOrderAscendingOrderCriteriaParser(TypeSpecificParser<? extends PropertyOrder> orderParser, TypeSpecificParser<? extends Criteria> criteriaParser) {
		// The selection word must be HIGHEST or LOWEST in upper, title or lower case; the greedy
		// group 4 runs to the last closing parenthesis, so a nested sub criteria with its own
		// parentheses stays whole.
		super("OrdASC ?\\((.*),(.*),(HIGHEST|LOWEST|Highest|Lowest|highest|lowest)\\) ?\\((.*)\\)");
		propertyTypeParser = new StringBasedPropertyTypeParser();
		this.orderParser = orderParser;

		selectionTypeParser = new EnumParser<PropertyOrderSelectionType>(PropertyOrderSelectionType.values());
		this.criteriaParser = criteriaParser;
	}
	
	
	@Override
	public PropertyOrderAscendingOrderCriteria parseGroups(List<String> groups)
			throws UnparseableDeclarationException {

		PropertyType pt = propertyTypeParser.parseDeclaration(groups.get(1));
		PropertyOrder order = orderParser.parseDeclaration(groups.get(2));
		PropertyOrderSelectionType selectionType = selectionTypeParser.parseDeclaration(groups.get(3));
		Criteria subCriteria = criteriaParser.parseDeclaration(groups.get(4));
		
		// The constructor takes the sub criteria first, unlike the order in the text.
		return new PropertyOrderAscendingOrderCriteria(subCriteria, pt, order, selectionType);
	}

	
	
	
	
}

/*
 * Parses OrdLE(type,property,order,discriminationType) text into a
 * PropertyOrderLessOrEqualCriteria. The constructor's regular expression captures the four
 * arguments. parseGroups then reads the type with a built-in string-based parser, the compared
 * property and the order with parsers supplied by the caller, and the discrimination type with an
 * enum parser over all PropertyDiscriminationType values.
 */
package ixsaro.jagenda.persistence.criteria;

import java.util.List;

import ixsaro.jagenda.criteria.PropertyDiscriminationType;
import ixsaro.jagenda.criteria.PropertyOrderLessOrEqualCriteria;
import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.PropertyType;
import ixsaro.jagenda.persistence.StringBasedPropertyTypeParser;
import ixsaro.jagenda.property.PropertyOrder;
import ixsaro.persistence.parsers.EnumParser;
import ixsaro.persistence.parsers.RegularExpressionGroupParser;
import ixsaro.persistence.parsers.TypeSpecificParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * Criteria parser for OrdLE(type,property,order,discriminationType) structure meaning: 
 * "elements such that there is no element of type "type" following "property" according to "order"
 * that is different of them according to type "discriminationType" ".
 *
 */
public class PropertyOrderLessOrEqualCriteriaParser extends RegularExpressionGroupParser<PropertyOrderLessOrEqualCriteria> {

	private StringBasedPropertyTypeParser propertyTypeParser;
	private TypeSpecificParser<? extends PropertyOrder> orderParser;
	private TypeSpecificParser<? extends Property> propertyParser;
	private EnumParser<PropertyDiscriminationType> discriminationTypeParser;
	
	public PropertyOrderLessOrEqualCriteriaParser(TypeSpecificParser<? extends Property> propertyParser, TypeSpecificParser<? extends PropertyOrder> orderParser) {
		// Each group is greedy, so group 1 runs to the third comma from the end, and groups 2 to 4
		// are split at the last three commas before the final closing parenthesis.
		super("OrdLE ?\\((.*),(.*),(.*),(.*)\\)");
		propertyTypeParser = new StringBasedPropertyTypeParser();
		this.orderParser = orderParser;
		
		this.propertyParser = propertyParser;
		discriminationTypeParser = new EnumParser<PropertyDiscriminationType>(PropertyDiscriminationType.values());
	}
	
	
	@Override
	public PropertyOrderLessOrEqualCriteria parseGroups(List<String> groups)
			throws UnparseableDeclarationException {

		PropertyType pt = propertyTypeParser.parseDeclaration(groups.get(1));
		Property compareTo = propertyParser.parseDeclaration(groups.get(2));
		PropertyOrder order = orderParser.parseDeclaration(groups.get(3));
		PropertyDiscriminationType discriminationType = discriminationTypeParser.parseDeclaration(groups.get(4));
		
		// Arguments go to the constructor in a different order from the text: type, order,
		// compared property, then discrimination type.
		return new PropertyOrderLessOrEqualCriteria(pt, order, compareTo, discriminationType);
	}

	
	
	
	
}

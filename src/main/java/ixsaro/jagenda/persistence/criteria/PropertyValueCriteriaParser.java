/*
 * Builds a PropertyValueCriteria from text of the form "Value(T)(P)". The regex yields two groups:
 * the property type parser reads T and the injected property parser reads P.
 */
package ixsaro.jagenda.persistence.criteria;

import java.util.List;

import ixsaro.jagenda.criteria.PropertyValueCriteria;
import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.PropertyType;
import ixsaro.jagenda.persistence.StringBasedPropertyTypeParser;
import ixsaro.persistence.parsers.RegularExpressionGroupParser;
import ixsaro.persistence.parsers.TypeSpecificParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class PropertyValueCriteriaParser extends RegularExpressionGroupParser<PropertyValueCriteria> {
	private TypeSpecificParser<? extends Property> propertyParser;
	private StringBasedPropertyTypeParser propertyTypeParser;

	public PropertyValueCriteriaParser(TypeSpecificParser<? extends Property> propertyParser) {
		// Both groups are greedy, so the first one runs up to the last ")(" or ") (" and may
		// itself hold parentheses. For example, "Value(A)(B)(C)" gives "A)(B" and "C".
		super("Value ?\\((.*)\\) ?\\((.*)\\)");
		this.propertyParser = propertyParser;
		this.propertyTypeParser = new StringBasedPropertyTypeParser();
	}

	@Override
	public PropertyValueCriteria parseGroups(List<String> groups)
		throws UnparseableDeclarationException {
		PropertyType pt = propertyTypeParser.parseDeclaration(groups.get(1));
		Property property = propertyParser.parseDeclaration(groups.get(2));
		return new PropertyValueCriteria(pt, property);
	}
}

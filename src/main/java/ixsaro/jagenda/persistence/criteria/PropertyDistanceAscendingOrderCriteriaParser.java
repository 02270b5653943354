/*
 * Parses an ascending distance order declaration
 * "DistASC(type,compareTo,distance,SELECTION)(subCriteria)" into a
 * PropertyDistanceAscendingOrderCriteria. The regex splits the text into five groups. parseGroups
 * hands each group to its own parser in declaration order: property type, compared property,
 * distance, selection type, then the nested criteria. It then passes the results to the
 * constructor in a different order.
 */
package ixsaro.jagenda.persistence.criteria;

import java.util.List;

import ixsaro.jagenda.criteria.PropertyDistanceAscendingOrderCriteria;
import ixsaro.jagenda.criteria.PropertyOrderSelectionType;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.PropertyType;
import ixsaro.jagenda.persistence.StringBasedPropertyTypeParser;
import ixsaro.jagenda.property.PropertyDistance;
import ixsaro.persistence.parsers.EnumParser;
import ixsaro.persistence.parsers.RegularExpressionGroupParser;
import ixsaro.persistence.parsers.TypeSpecificParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class PropertyDistanceAscendingOrderCriteriaParser
	extends RegularExpressionGroupParser<PropertyDistanceAscendingOrderCriteria> {
	private StringBasedPropertyTypeParser propertyTypeParser;
	private TypeSpecificParser<? extends Property> propertyParser;
	private TypeSpecificParser<? extends PropertyDistance> distanceParser;
	private EnumParser<PropertyOrderSelectionType> selectionTypeParser;
	private TypeSpecificParser<? extends Criteria> criteriaParser;

	public PropertyDistanceAscendingOrderCriteriaParser(
		TypeSpecificParser<? extends Property> propertyParser,
		TypeSpecificParser<? extends PropertyDistance> distanceParser,
		TypeSpecificParser<? extends Criteria> criteriaParser) {
		// Group 4 accepts only the six listed spellings of HIGHEST and LOWEST. A single optional
		// space is allowed after DistASC and between the two parenthesised parts.
		super("DistASC ?\\((.*),(.*),(.*),(HIGHEST|LOWEST|Highest|Lowest|highest|lowest)\\) ?\\((.*)\\)");
		propertyTypeParser = new StringBasedPropertyTypeParser();
		this.propertyParser = propertyParser;
		this.distanceParser = distanceParser;
		selectionTypeParser = new EnumParser<>(PropertyOrderSelectionType.values());
		this.criteriaParser = criteriaParser;
	}

	@Override
	public PropertyDistanceAscendingOrderCriteria parseGroups(List<String> groups)
		throws UnparseableDeclarationException {
		// If any of these parsers throws UnparseableDeclarationException, the exception propagates
		// and no criteria is built.
		PropertyType pt = propertyTypeParser.parseDeclaration(groups.get(1));
		Property compareTo = propertyParser.parseDeclaration(groups.get(2));
		PropertyDistance distance = distanceParser.parseDeclaration(groups.get(3));
		PropertyOrderSelectionType selectionType = selectionTypeParser.parseDeclaration(groups.get(4));
		Criteria subCriteria = criteriaParser.parseDeclaration(groups.get(5));
		// The constructor takes the sub-criteria first and the compared property after the
		// distance, unlike the order of the declaration.
		return new PropertyDistanceAscendingOrderCriteria(subCriteria, pt, distance,
			compareTo, selectionType);
	}
}

/*
 * Parses "DistLE(type,compareTo,threshold,distance,discriminationType)" into a
 * PropertyDistanceLessOrEqualCriteria. The regex yields five comma-separated groups, each handed
 * to its own parser: a string-based property type parser, the supplied property parser, a double
 * parser, the supplied distance parser and an enum parser. This is the form the DistGR and DistBT
 * filters rewrite their declarations into.
 */
package ixsaro.jagenda.persistence.criteria;

import java.util.List;

import ixsaro.jagenda.criteria.PropertyDiscriminationType;
import ixsaro.jagenda.criteria.PropertyDistanceLessOrEqualCriteria;
import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.PropertyType;
import ixsaro.jagenda.persistence.StringBasedPropertyTypeParser;
import ixsaro.jagenda.property.PropertyDistance;
import ixsaro.persistence.parsers.DoubleParser;
import ixsaro.persistence.parsers.EnumParser;
import ixsaro.persistence.parsers.RegularExpressionGroupParser;
import ixsaro.persistence.parsers.TypeSpecificParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class PropertyDistanceLessOrEqualCriteriaParser
	extends RegularExpressionGroupParser<PropertyDistanceLessOrEqualCriteria> {
	private StringBasedPropertyTypeParser propertyTypeParser;
	private TypeSpecificParser<? extends PropertyDistance> distanceParser;
	private TypeSpecificParser<? extends Property> propertyParser;
	private DoubleParser doubleParser;
	private EnumParser<PropertyDiscriminationType> discriminationTypeParser;

	public PropertyDistanceLessOrEqualCriteriaParser(
		TypeSpecificParser<? extends Property> propertyParser,
		TypeSpecificParser<? extends PropertyDistance> distanceParser) {
		// An optional space may follow DistLE. The groups are greedy, so when a part contains
		// extra commas, the earlier groups take as much of the text as the later groups allow.
		super("DistLE ?\\((.*),(.*),(.*),(.*),(.*)\\)");
		propertyTypeParser = new StringBasedPropertyTypeParser();
		this.distanceParser = distanceParser;
		this.propertyParser = propertyParser;
		doubleParser = DoubleParser.getDoubleParser();
		discriminationTypeParser = new EnumParser<>(PropertyDiscriminationType.values());
	}

	@Override
	public PropertyDistanceLessOrEqualCriteria parseGroups(List<String> groups)
		throws UnparseableDeclarationException {
		PropertyType pt = propertyTypeParser.parseDeclaration(groups.get(1));
		Property compareTo = propertyParser.parseDeclaration(groups.get(2));
		// The threshold must parse as a double, for example "2.5". It sits third in the
		// declaration but is passed fourth to the constructor.
		double threshold = doubleParser.parseDeclaration(groups.get(3));
		PropertyDistance distance = distanceParser.parseDeclaration(groups.get(4));
		PropertyDiscriminationType discriminationType = discriminationTypeParser
			.parseDeclaration(groups.get(5));
		// The constructor order is type, distance, compared property, threshold, discrimination
		// type, which differs from the declaration order. If any group fails to parse, the
		// exception is thrown before construction.
		return new PropertyDistanceLessOrEqualCriteria(pt, distance, compareTo, threshold,
			discriminationType);
	}
}

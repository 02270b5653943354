/*
 * Parses a declaration such as "In(type,ALL) {...}" into an InCriteria made of a property type, a
 * discrimination type and a set of properties. Each of the three groups is read by its own
 * sub-parser. The set elements are parsed by the property parser given to the constructor.
 */
package ixsaro.jagenda.persistence.criteria;

import java.util.List;
import java.util.Set;

import ixsaro.jagenda.criteria.InCriteria;
import ixsaro.jagenda.criteria.PropertyDiscriminationType;
import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.PropertyType;
import ixsaro.jagenda.persistence.StringBasedPropertyTypeParser;
import ixsaro.persistence.parsers.EnumParser;
import ixsaro.persistence.parsers.RegularExpressionGroupParser;
import ixsaro.persistence.parsers.SetParser;
import ixsaro.persistence.parsers.TypeSpecificParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class InCriteriaParser extends RegularExpressionGroupParser<InCriteria> {
	
	private SetParser<Property> setParser;
	private EnumParser<PropertyDiscriminationType> discriminationTypeParser;
	private StringBasedPropertyTypeParser propertyTypeParser;
	
	public InCriteriaParser( TypeSpecificParser<? extends Property> propertyParser ) {
		// The spaces after "In" and before the set are optional. For "In(Importance,ANY) {x,y}",
		// group 1 is "Importance", group 2 is "ANY" and group 3 is "{x,y}". Group 1 is greedy, so
		// it extends to the last comma that is followed by the discrimination word.
		super( "In ?\\((.*),(ALL|ANY|all|any|All|Any)\\) ?(\\{.*\\})" );
		setParser = new SetParser<Property>( propertyParser );
		discriminationTypeParser = new EnumParser<PropertyDiscriminationType>( PropertyDiscriminationType.values() );
		propertyTypeParser = new StringBasedPropertyTypeParser();
	}

	@Override
	public InCriteria parseGroups(List<String> groups) throws UnparseableDeclarationException {
		PropertyType type = propertyTypeParser.parseDeclaration( groups.get( 1 ) );
		// The regular expression admits three casings of ALL and ANY; how each casing maps to one
		// of PropertyDiscriminationType.values() is left to EnumParser.
		PropertyDiscriminationType discriminationType = discriminationTypeParser.parseDeclaration( groups.get( 2 ) );
		Set<Property> values = setParser.parseDeclaration( groups.get( 3 ) );
		return new InCriteria( type, values, discriminationType );
	}

}

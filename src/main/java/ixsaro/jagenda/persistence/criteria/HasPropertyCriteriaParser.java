/*
 * Parses "HasProperty(type)" into a HasPropertyCriteria, reading the text inside the parentheses
 * as a string-based property type. A single instance, created on first request, is shared through
 * the static getter.
 */
package ixsaro.jagenda.persistence.criteria;

import java.util.List;

import ixsaro.jagenda.criteria.HasPropertyCriteria;
import ixsaro.jagenda.engine.PropertyType;
import ixsaro.jagenda.persistence.StringBasedPropertyTypeParser;
import ixsaro.persistence.parsers.RegularExpressionGroupParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class HasPropertyCriteriaParser extends RegularExpressionGroupParser<HasPropertyCriteria> {
	
	private StringBasedPropertyTypeParser propertyTypeParser;
	
	private static HasPropertyCriteriaParser instance = null;
	
	public static HasPropertyCriteriaParser getHasPropertyCriteriaParser() {
		// The instance is created on the first call and returned unchanged on every later call.
		if ( instance == null ) {
			instance = new HasPropertyCriteriaParser();
		}
		return instance;
	}
	
	private HasPropertyCriteriaParser() {
		// For "HasProperty(Task)" group 1 is "Task"; the greedy capture runs to the last ")" in
		// the text.
		super( "HasProperty\\((.*)\\)" );
		propertyTypeParser = new StringBasedPropertyTypeParser();
	}

	@Override
	public HasPropertyCriteria parseGroups(List<String> groups) throws UnparseableDeclarationException {
		PropertyType type = propertyTypeParser.parseDeclaration( groups.get( 1 ) );
		return new HasPropertyCriteria( type );
	}

}

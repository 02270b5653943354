/*
 * Reads a declaration of the form Type(name) back into a StringBasedPropertyType named by the text
 * inside the parentheses.
 */
package ixsaro.jagenda.persistence;

import java.util.List;

import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.persistence.parsers.RegularExpressionGroupParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class StringBasedPropertyTypeParser extends RegularExpressionGroupParser<StringBasedPropertyType> {
	
	public StringBasedPropertyTypeParser() {
		super("Type\\((.*)\\)");
	}

	@Override
	public StringBasedPropertyType parseGroups(List<String> groups) throws UnparseableDeclarationException {
		// Group 1 is the text inside Type(...), so "Type(Urgency)" yields a type named "Urgency".
		return new StringBasedPropertyType(groups.get(1));
	}

}

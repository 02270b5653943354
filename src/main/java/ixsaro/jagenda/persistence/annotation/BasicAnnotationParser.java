/*
 * Parses an annotation declaration, Annotation(name,description) followed by a braced property
 * set, into a BasicAnnotation. The regular expression splits out the name, description and set
 * text. The set text goes to a SetParser whose element parser tries each property parser given to
 * the constructor in turn until one accepts the declaration. The parsed properties are then added
 * to a new annotation.
 */
package ixsaro.jagenda.persistence.annotation;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ixsaro.jagenda.engine.BasicAnnotation;
import ixsaro.jagenda.engine.Property;
import ixsaro.persistence.parsers.RegularExpressionGroupParser;
import ixsaro.persistence.parsers.SetParser;
import ixsaro.persistence.parsers.TypeSpecificParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class BasicAnnotationParser extends RegularExpressionGroupParser<BasicAnnotation> {
	private SetParser<Property> setParser;
	
	/**
	 * Dispatches a single property declaration to whichever of the known property parsers accepts
	 * it.
	 */
	private class BasicAnnotationPropertyParser implements TypeSpecificParser<Property> {
		private Set<TypeSpecificParser<? extends Property>> parsers;
		private BasicAnnotationPropertyParser(Set<TypeSpecificParser<? extends Property>> parsers) {
			// The constructor copies the given parsers, so later changes to the caller's set do
			// not affect this parser.
			this.parsers=new HashSet<TypeSpecificParser<? extends Property>>(parsers);
		}
		
		@Override
		public Property parseDeclaration(String declaration) throws UnparseableDeclarationException {
			// HashSet iteration order is unspecified, so if more than one parser accepts a
			// declaration, which one produces the result is not fixed.
			for (TypeSpecificParser<? extends Property> parser : parsers) {
				try {
					return parser.parseDeclaration(declaration);
				} catch (UnparseableDeclarationException ude) {
					//if it could not be parsed, we try out the next one
				}
			}
			// This is reached only when every parser has thrown, or when the set is empty.
			throw new UnparseableDeclarationException("None of the available property parsers could parse the property declaration: \""+declaration+"\"");
		}
	}
	
	public BasicAnnotationParser(Set<TypeSpecificParser<? extends Property>> parsers) {
		// Groups: 1 is the name, up to the first comma, 2 the description, 3 the braced property
		// set. The spaces before "(" and "{" are optional.
		super("Annotation ?\\((.*?),(.*)\\) ?(\\{.*\\})");
		setParser=new SetParser<Property>(new BasicAnnotationPropertyParser(parsers));
	}

	@Override
	public BasicAnnotation parseGroups(List<String> groups)
			throws UnparseableDeclarationException {
		// The properties are parsed before the annotation is built, so one unparseable property
		// fails the whole declaration.
		Set<Property> properties=setParser.parseDeclaration(groups.get(3));
		// The lazy name group stops at the first comma, so "Annotation(n,a,b){...}" gives the name
		// "n" and the description "a,b". A name cannot contain a comma, but a description can.
		BasicAnnotation a=new BasicAnnotation(groups.get(1), groups.get(2));
		for (Property p : properties) {
			a.addProperty(p);
		}
		return a;
	}

}

package ixsaro.jagenda.console;

import ixsaro.jagenda.engine.Agenda;
import ixsaro.jagenda.engine.Annotation;
import ixsaro.jagenda.engine.BasicAgenda;
import ixsaro.jagenda.engine.BasicAnnotation;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.engine.Property;
import ixsaro.persistence.parsers.CaseParser;
import ixsaro.persistence.parsers.NameCapableParser;
import ixsaro.persistence.parsers.TypeSpecificParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**A parser for {@link JAgendaConsoleElement}s.
 * The {@link JAgendaConsoleElementType} is detected according to
 * what type of object was actually parsed.
 * <p>
 *
 * Since a declaration given to this parser may be any kind of JAgenda element
 * that has been assigned a name via the console, the parser will try to parse
 * anything starting with "@".
 * <p>
 *
 * Type specific views of this parser are provided; they throw an
 * {@link UnparseableDeclarationException} if the parsed object doesn't match
 * their type.*/
public class JAgendaConsoleElementParser extends NameCapableParser<Object> {

	/**
	 * Each view reuses this parser's parseDeclaration and only casts the result, so all four
	 * accept the same "@" declarations as the outer parser.
	 */
	private TypeSpecificParser<Property> propertyParser = new JAgendaConsoleElementTypeSpecificParser<Property>(Property.class);
	/**
	 * The annotation and agenda views cast to BasicAnnotation and BasicAgenda. Another Annotation
	 * or Agenda implementation is rejected here even though getAsJAgendaConsoleElement accepts it.
	 */
	private TypeSpecificParser<BasicAnnotation> annotationParser = new JAgendaConsoleElementTypeSpecificParser<BasicAnnotation>(BasicAnnotation.class);
	private TypeSpecificParser<BasicAgenda> agendaParser = new JAgendaConsoleElementTypeSpecificParser<BasicAgenda>(BasicAgenda.class);
	private TypeSpecificParser<Criteria> criteriaParser = new JAgendaConsoleElementTypeSpecificParser<Criteria>(Criteria.class);

	/**Instantiate a new JAgendaConsoleElementParser*/
	public JAgendaConsoleElementParser() {
		/* Parser for the regular expression "@(.*)" with a {@link CaseParser}.*/
		super("@(.*)", new CaseParser<Object>());
	}

	/**Same as {@link #parseDeclaration(String)} but wraps the Object in a
	 * {@link JAgendaConsoleElement} and determines the corresponding
	 * {@link JAgendaConsoleElementType}
	 *
	 * @param declaration The declaration to obtain an Object out of.
	 * @return The {@link JAgendaConsoleElement} defined by the given
	 * declaration.
	 * @throws UnparseableDeclarationException If the declaration is not the
	 * declaration of a property, annotation, agenda or criteria.*/
	public JAgendaConsoleElement getAsJAgendaConsoleElement(String declaration) throws UnparseableDeclarationException {
		// Types are assigned by runtime class in a fixed order. An object that is both a Property
		// and an Annotation becomes PROPERTY.
		Object o = parseDeclaration(declaration);

		if (o instanceof Property) {
			return new JAgendaConsoleElement(JAgendaConsoleElementType.PROPERTY, o);
		} else if (o instanceof Annotation) {
			return new JAgendaConsoleElement(JAgendaConsoleElementType.ANNOTATION, o);
		} else if (o instanceof Agenda) {
			return new JAgendaConsoleElement(JAgendaConsoleElementType.AGENDA, o);
		} else if (o instanceof Criteria) {
			return new JAgendaConsoleElement(JAgendaConsoleElementType.CRITERIA, o);
		} else {
			// A null parse result also reaches this branch, because instanceof is false for null.
			throw new UnparseableDeclarationException("The parsed element is none of the accepted JAgendaConsoleElement types");
		}
	}

	/**A TypeSpecificParser for the other elements of the {@link JAgendaConsoleElementParser}
	 *
	 * @param <T> The type of the object this parser has been declared to parse.*/
	private class JAgendaConsoleElementTypeSpecificParser<T> implements TypeSpecificParser<T> {

		/**The class of the object this parser will parse.*/
		private Class<T> type;

		/**Instantiate a new JAgendaConsoleElementTypeSpecificParser.
		 *
		 * @param type The class of objects this parser will parse.*/
		private JAgendaConsoleElementTypeSpecificParser(Class<T> type) {
			this.type = type;
		}

		@Override
		public T parseDeclaration(String declaration) throws UnparseableDeclarationException {
			// The qualified call is required: an unqualified parseDeclaration would call this
			// inner parser's own method and recurse without end.
			Object o = JAgendaConsoleElementParser.this.parseDeclaration(declaration);

			try {
				// Class.cast lets null through, so a null parse result is returned as null rather
				// than rejected.
				return type.cast(o);
			} catch (ClassCastException e) {
				// The ClassCastException is wrapped so callers only ever handle
				// UnparseableDeclarationException.
				throw new UnparseableDeclarationException ("Could not parse the element declared by \"" + declaration + "\" as a " + type.toString(), e);
			}
		}
	}

	/**Obtain this parser as a parser of {@link Property} objects.
	 *
	 * @return This parser as a parser of {@link Property} objects.*/
	public TypeSpecificParser<Property> getPropertyParser() {
		return propertyParser;
	}

	/**Obtain this parser as a parser of {@link BasicAnnotation} objects.
	 *
	 * @return This parser as a parser of {@link BasicAnnotation} objects.*/
	public TypeSpecificParser<BasicAnnotation> getAnnotationParser() {
		return annotationParser;
	}

	/**Obtain this parser as a parser of {@link BasicAgenda} objects.
	 *
	 * @return This parser as a parser of {@link BasicAgenda} objects.*/
	public TypeSpecificParser<BasicAgenda> getAgendaParser() {
		return agendaParser;
	}

	/**Obtain this parser as a parser of {@link Criteria} objects.
	 *
	 * @return This parser as a parser of {@link Criteria} objects.*/
	public TypeSpecificParser<Criteria> getCriteriaParser() {
		return criteriaParser;
	}



}

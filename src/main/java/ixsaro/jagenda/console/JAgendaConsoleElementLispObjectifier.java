package ixsaro.jagenda.console;

import java.util.List;

import ixsaro.jagenda.engine.Agenda;
import ixsaro.jagenda.engine.Annotation;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.engine.Property;
import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**A Lisp objectifier for {@link JAgendaConsoleElement}s.
 * The type of the {@link JAgendaConsoleElement} is determined by the actual
 * type of the given parameter.
 * <p>
 *
 * A singleton object.*/
public class JAgendaConsoleElementLispObjectifier
		extends AbstractLispObjectifier<JAgendaConsoleElement> {

	private static JAgendaConsoleElementLispObjectifier instance = null;

	private JAgendaConsoleElementLispObjectifier() {
		// The single Object parameter lets any value pass the type check, so the element kind is
		// decided below by the value's runtime class.
		super(Object.class);
	}

	/**Obtain the unique instance of this object.
	 *
	 * @return The unique instance of this object.*/
	public static JAgendaConsoleElementLispObjectifier getInstance() {
		if (instance == null){
			instance = new JAgendaConsoleElementLispObjectifier();
		}

		return instance;
	}

	@Override
	public JAgendaConsoleElement objectifyExpressionCheckedTypes(List<?> parameters) throws UnparseableDeclarationException {
		Object o = parameters.get(0);

		// The first matching check wins, so an object implementing several of these interfaces is
		// typed by the earliest one (Property before Annotation, Agenda, Criteria).
		if (o instanceof Property) {
			return new JAgendaConsoleElement(JAgendaConsoleElementType.PROPERTY, o);
		} else if (o instanceof Annotation) {
			return new JAgendaConsoleElement(JAgendaConsoleElementType.ANNOTATION, o);
		} else if (o instanceof Agenda) {
			return new JAgendaConsoleElement(JAgendaConsoleElementType.AGENDA, o);
		} else if (o instanceof Criteria) {
			return new JAgendaConsoleElement(JAgendaConsoleElementType.CRITERIA, o);
		} else {
			// A null parameter also ends up here, since instanceof is false for null.
			throw new UnparseableDeclarationException("The parameter of the JAgendaConsoleElement must be a property, annotation, agenda or criteria.");
		}
	}

}

package ixsaro.jagenda.console;

import java.util.List;
import java.util.Vector;

import ixsaro.persistence.lispsyntax.objectifier.LispExpresser;
import ixsaro.persistence.persisters.UnpersistableObjectException;

/**
 * A lisp expresser for a JAgendaConsoleElement.
 * 
 * <p>
 * The expression for a JAgendaConsoleElement is simply the object being
 * connected to the element, as a single-item list.
 */
public class JAgendaConsoleElementLispExpresser implements
		LispExpresser<JAgendaConsoleElement> {

	private static JAgendaConsoleElementLispExpresser instance = null;

	private JAgendaConsoleElementLispExpresser() {
	}

	public static JAgendaConsoleElementLispExpresser getInstance() {
		if (instance == null) {
			instance = new JAgendaConsoleElementLispExpresser();
		}
		return instance;
	}
	
	public List<?> expressObject(JAgendaConsoleElement object) throws UnpersistableObjectException {
		// Capacity 1 fits the single item; only the wrapped object is expressed, not the element's
		// type.
		List<Object> result = new Vector<Object>(1);
		result.add(object.getElement());
		return result;
	}
}

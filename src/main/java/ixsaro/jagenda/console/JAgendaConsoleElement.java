package ixsaro.jagenda.console;

/**
 * A class for identifying an element in a jAgenda console session.
 * 
 * <p>
 * The main purpose of this class is for coercing and identifying elements in a
 * jAgenda console session, so to be able to automatically parse the input and
 * perform functions dependent on the context of the run.
 * 
 * @see JAgendaConsoleElementLispExpresser
 */
public class JAgendaConsoleElement {

	private JAgendaConsoleElementType type;
	private Object element;

	/**
	 * Constructs an element with the specified type and value.
	 * 
	 * @param type the type for the element to create.
	 * @param element the element to bind to.
	 */
	public JAgendaConsoleElement(JAgendaConsoleElementType type, Object element) {
		// Type and element are not checked against each other; there are no setters, so both stay
		// as given here.
		this.type = type;
		this.element = element;
	}

	/**
	 * @return the type associated with this element
	 */
	public JAgendaConsoleElementType getType() {
		return type;
	}

	/**
	 * @return the element
	 */
	public Object getElement() {
		return element;
	}

}

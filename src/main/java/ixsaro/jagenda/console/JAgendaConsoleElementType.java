package ixsaro.jagenda.console;

/**Type of the elements supported by the JAgenda console.
 */
public enum JAgendaConsoleElementType {
	/**Represents a {@link Property} object.*/
	PROPERTY,
	/**Represents an {@link Annotation} object.*/
	ANNOTATION,
	/**Represents an Agenda object.*/
	AGENDA,
	/**Represents a {@link Criteria} object.*/
	CRITERIA;
}

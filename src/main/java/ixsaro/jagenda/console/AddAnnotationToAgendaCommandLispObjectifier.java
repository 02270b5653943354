package ixsaro.jagenda.console;

import java.util.List;

import ixsaro.console.CommandExecution;
import ixsaro.console.Context;
import ixsaro.jagenda.engine.Annotation;
import ixsaro.jagenda.engine.BasicAgenda;
import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * A lisp objectifier for adding an annotation to an agenda from text input.
 * 
 * <p>
 * Operates with expression of the form (agenda annotation), and returns a
 * CommandExecution that adds the annotation to the agenda.
 * 
 * @see AddAnnotationToAgendaCommand
 * @see CommandExecution
 */
public class AddAnnotationToAgendaCommandLispObjectifier extends
		AbstractLispObjectifier<CommandExecution> {

	private static AddAnnotationToAgendaCommandLispObjectifier instance = null;

	private AddAnnotationToAgendaCommandLispObjectifier() {
		// Position i of this array matches parameters.get(i) below, so input reads (agenda
		// annotation); reordering one requires reordering the other.
		super(new Class[] { BasicAgenda.class, Annotation.class });
	}

	public static AddAnnotationToAgendaCommandLispObjectifier getInstance() {
		if (instance == null) {
			instance = new AddAnnotationToAgendaCommandLispObjectifier();
		}
		return instance;
	}

	public CommandExecution objectifyExpressionCheckedTypes(List<?> parameters)
			throws UnparseableDeclarationException {
		// A new context per parse keeps each execution's arguments separate while the command
		// itself is shared.
		Context context = new Context();
		context.put("agenda", parameters.get(0));
		context.put("annotation", parameters.get(1));
		return new CommandExecution(AddAnnotationToAgendaCommand.getCommand(),
				context);
	}
}

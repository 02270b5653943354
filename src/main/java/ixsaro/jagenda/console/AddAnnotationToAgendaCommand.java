package ixsaro.jagenda.console;

import java.io.PrintStream;

import ixsaro.console.Command;
import ixsaro.console.CommandExecutionException;
import ixsaro.console.Context;
import ixsaro.jagenda.engine.Annotation;
import ixsaro.jagenda.engine.BasicAgenda;

/**
 * A command that adds a specific annotation to an agenda.
 * 
 * <p>
 * This command is parametrized in the execution context for the
 * <code>AddAnnotationToAgendaCommand</code>, and it expects to find @"agenda"
 * and @"annotation" as objects in the context.
 * 
 * @see Annotation
 * @see BasicAgenda#addAnnotation(Annotation)
 * @see AddAnnotationToAgendaCommandLispObjectifier
 */
public class AddAnnotationToAgendaCommand implements Command {

	private static AddAnnotationToAgendaCommand single = null;

	private AddAnnotationToAgendaCommand() {
	}

	/**
	 * @return the first singleton instance of
	 *         <code>AddAnnotationToAgendaCommand</code> .
	 */
	public static AddAnnotationToAgendaCommand getCommand() {
		// Created on first call and then reused; the command has no instance fields, so one
		// instance serves every CommandExecution.
		if (single == null) {
			single = new AddAnnotationToAgendaCommand();
		}
		return single;
	}

	@Override
	public void execute(Context environment, Context executionContext)
			throws CommandExecutionException {
		BasicAgenda agenda;
		Annotation annotation;
		// A missing key and a wrongly typed value both become CommandExecutionException, because
		// the unchecked cast runs on assignment inside this block.
		try {
			agenda = executionContext.getContext("agenda");
			annotation = executionContext.getContext("annotation");
		} catch (Throwable e) {
			throw new CommandExecutionException(
					"There was an error when grabbing the execution context.",
					e);
		}
		// The agenda changes before "printStream" is looked up, so a missing print stream throws
		// after the annotation was already added.
		agenda.addAnnotation(annotation);

		// Print output
		PrintStream printStream = environment.getContext("printStream");
		printStream.println("Annotation added to agenda.");
	}
}

package ixsaro.jagenda.console;

import java.io.PrintStream;

import ixsaro.console.Command;
import ixsaro.console.CommandExecutionException;
import ixsaro.console.Context;
import ixsaro.jagenda.engine.Annotation;
import ixsaro.jagenda.engine.BasicAgenda;

/**A command that removes a specified annotation from a specified agenda.
 * <p>
 *
 * Singleton object.*/
public class RemoveAnnotationFromAgendaCommand implements Command {

	private static RemoveAnnotationFromAgendaCommand single = null;

	private RemoveAnnotationFromAgendaCommand() {}

	/**Obtain this class' singleton object.
	 *
	 * @return This class' singleton object.*/
	public static RemoveAnnotationFromAgendaCommand getCommand() {
		if (single == null){
			single = new RemoveAnnotationFromAgendaCommand();
		}

		return single;
	}


	@Override
	public void execute(Context environment, Context executionContext) throws CommandExecutionException {
		BasicAgenda agenda;
		Annotation annotation;
		try {
			// A value of the wrong type fails the cast on assignment and is reported as a
			// CommandExecutionException rather than a raw ClassCastException.
			agenda = executionContext.getContext("agenda");
			annotation = executionContext.getContext("annotation");
		} catch (Throwable e) {
			throw new CommandExecutionException("There was an error when grabbing the execution context.", e);
		}

		// A false result means the annotation was not in the agenda. That is reported as a warning
		// and the command still completes.
		boolean removed = agenda.removeAnnotation(annotation);

		PrintStream printStream = environment.getContext("printStream");
		if (removed) {
			printStream.println("Annotation removed from agenda.");
		} else {
			printStream.println("ATTENTION: The annotation was not in the agenda.");
		}
	}

}

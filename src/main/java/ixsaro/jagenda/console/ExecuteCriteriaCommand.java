package ixsaro.jagenda.console;

import java.io.PrintStream;
import java.util.Collection;

import ixsaro.console.Command;
import ixsaro.console.CommandExecutionException;
import ixsaro.console.Context;
import ixsaro.jagenda.engine.Agenda;
import ixsaro.jagenda.engine.Annotation;
import ixsaro.jagenda.engine.Criteria;

/**
 * A command that executes a given criteria in a given agenda.
 * 
 * <p>
 * Executing the criteria is done by simply calling the getAnnotations method of
 * the criteria object.
 * 
 * <p>
 * This command is parametrized in the execution context for the
 * <code>ExecuteCriteriaCommand</code>, and it expects to find @"criteria" and
 * @"agenda" as objects in the context.
 * 
 * @see Criteria
 * @see Criteria#getAnnotations(Agenda)
 * @see ExecuteCriteriaCommandLispObjectifier
 */
public class ExecuteCriteriaCommand implements Command {

	private static ExecuteCriteriaCommand single = null;

	private ExecuteCriteriaCommand() {
	}

	/**
	 * @return the first singleton instance of
	 *         <code>ExecuteCriteriaCommand</code> .
	 */
	public static ExecuteCriteriaCommand getCommand() {
		if (single == null) {
			single = new ExecuteCriteriaCommand();
		}
		return single;
	}

	@Override
	public void execute(Context environment, Context executionContext)
			throws CommandExecutionException {
		Criteria criteria;
		Agenda agenda;
		try {
			criteria = executionContext.getContext("criteria");
			agenda = executionContext.getContext("agenda");
		} catch (Throwable e) {
			throw new CommandExecutionException(
					"There was an error when grabbing the execution context.",
					e);
		}

		PrintStream printStream;
		try {
			// get is used instead of getContext, so a missing entry yields null rather than
			// throwing; the catch only wraps a failed cast.
			printStream = (PrintStream) environment.get("printStream");
		} catch (Throwable e) {
			throw new CommandExecutionException(
					"There was an error when grabbing the environment", e);
		}

		// The criteria runs only after the criteria and agenda lookups succeeded.
		Collection<Annotation> annotations = criteria.getAnnotations(agenda);
		// The header ends with "\n" and println adds another, so output is e.g. "2 annotations
		// were found:", a blank line, then each annotation printed with println.
		printStream.println(annotations.size()
				+ " annotations were found:\n");
		for (Annotation annotation : annotations) {
			printStream.println(annotation);
		}
	}
}

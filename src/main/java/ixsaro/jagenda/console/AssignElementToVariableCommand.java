package ixsaro.jagenda.console;

import java.io.PrintStream;
import java.util.Map;

import ixsaro.console.Command;
import ixsaro.console.CommandExecutionException;
import ixsaro.console.Context;

/**
 * A command that assigns an element to a variable name.
 * 
 * <p>
 * After running this command, the console's variables map will have an entry
 * with the speicified key corresponding to the current element.
 * 
 * <p>
 * This command is parameterized in the execution context for the command, and it
 * expects to find @"variableName" and @"element" objects in the context. The
 * "element" argument has to be a JAgendaConsoleElement, and "variableName" a
 * String.
 * 
 * @see AssignElementToVariableCommandLispObjectifier
 * @see JAgendaConsoleElement
 */
public class AssignElementToVariableCommand implements Command {

	private static AssignElementToVariableCommand single = null;

	private AssignElementToVariableCommand() {
	}

	/**
	 * @return the first singleton instance of
	 *         <code>AssignElementToVariableCommand</code> .
	 */
	public static AssignElementToVariableCommand getCommand() {
		if (single == null) {
			single = new AssignElementToVariableCommand();
		}
		return single;
	}

	@Override
	public void execute(Context environment, Context executionContext)
			throws CommandExecutionException {
		String variableName;
		JAgendaConsoleElement element;
		try {
			variableName = executionContext.getContext("variableName");
			// Missing or wrongly typed entries are wrapped alike; the cast to String or
			// JAgendaConsoleElement happens inside this block.
			element = executionContext.getContext("element");
		} catch (Throwable e) {
			throw new CommandExecutionException(
					"There was an error when grabbing the execution context.",
					e);
		}

		Map<String, Object> variables;
		try {
			// The console constructor does not put "variables"; it must already be in the
			// environment as a Map when this command runs.
			variables = environment.getContext("variables");
		} catch (Throwable e) {
			throw new CommandExecutionException(
					"There was an error when grabbing the environment.", e);
		}

		// The unwrapped object is stored, not the JAgendaConsoleElement, and an existing variable
		// with the same name is overwritten.
		variables.put(variableName, element.getElement());
		PrintStream printStream = environment.getContext("printStream");
		printStream.println("Element assigned to variable @" + variableName);
	}
}

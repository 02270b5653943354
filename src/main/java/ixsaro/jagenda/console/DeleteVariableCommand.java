package ixsaro.jagenda.console;

import java.io.PrintStream;
import java.util.Map;

import ixsaro.console.Command;
import ixsaro.console.CommandExecutionException;
import ixsaro.console.Context;

/**
 * A command that deletes a variable from the console's variables map.
 * 
 * <p>
 * After running this command, the console's variables map will not have an
 * entry with the identifier as the variable provided by
 * the "variableName" parameter.
 * 
 * <p>
 * This command is parameterized in the execution context for the command, and it
 * expects to find @"variableName"  in the context. The
 * "variableName" argument has to be a String.
 * 
 * @see DeleteVariableCommandLispObjectifier
 */
public class DeleteVariableCommand implements Command {

	private static DeleteVariableCommand single = null;

	private DeleteVariableCommand() {
	}

	/**
	 * @return the first singleton instance of
	 *         <code>DeleteVariableCommand</code> .
	 */
	public static DeleteVariableCommand getCommand() {
		if (single == null) {
			single = new DeleteVariableCommand();
		}
		return single;
	}

	@Override
	public void execute(Context environment, Context executionContext)
			throws CommandExecutionException {
		// No lookup here is wrapped in CommandExecutionException; a missing entry escapes as the
		// RuntimeException from getContext.
		String variableName = executionContext.getContext("variableName");

		Map<String, Object> variables = environment.getContext("variables");

		// Removing a name that is not bound does nothing, and the confirmation below is printed
		// either way.
		variables.remove(variableName);

		PrintStream printStream = environment.getContext("printStream");
		printStream.println("Variable \"" + variableName
				+ "\" deleted from the console.");
	}
}

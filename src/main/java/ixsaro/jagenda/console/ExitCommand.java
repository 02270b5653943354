package ixsaro.jagenda.console;

import java.io.PrintStream;

import ixsaro.console.Command;
import ixsaro.console.CommandExecutionException;
import ixsaro.console.Context;

/**
 * A simple command that sets the "exit" element in the context to true.
 * 
 * <p>
 * The Runnable holding this context is expected to finalize execution once
 * the "exit" element in the context changes its value.
 * 
 * @see TextCommandConsole
 */
public class ExitCommand implements Command {

	private static ExitCommand instance = null;

	private ExitCommand() {
	}

	/**
	 * @return the singleton instance of <code>ExitCommand</code>.
	 */
	public static ExitCommand getExitCommand() {
		if (instance == null) {
			instance = new ExitCommand();
		}
		return instance;
	}

	@Override
	public void execute(Context environment, Context executionContext)
			throws CommandExecutionException {
		// This only records the request; the console loop stops only if its exit condition reads
		// "exit" from the environment.
		environment.put("exit", true);
		PrintStream stream = environment.getContext("printStream");

		stream.println("Exiting agenda...");
	}

}

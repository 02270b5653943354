package ixsaro.jagenda.console;

import ixsaro.console.CommandExecution;
import ixsaro.console.Context;
import ixsaro.persistence.parsers.TypeSpecificParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * A parser for a CommandExecution with an ExitCommand and an empty context.
 * 
 * <p>
 * The parsing condition for such an object is given by the string "exit".
 * Otherwise, the identifier is not accepted by the parser.
 * 
 * @see ExitCommand
 * @see CommandExecution
 * @see TextCommandConsole
 */
public class ExitCommandParser implements
		TypeSpecificParser<CommandExecution> {

	public CommandExecution parseDeclaration(String declaration)
			throws UnparseableDeclarationException {
		// Exact, case-sensitive match: "Exit" or "exit " with a trailing space is rejected.
		if (declaration.equals("exit")) {
			// ExitCommand reads nothing from its execution context, so an empty one is enough.
			return new CommandExecution(ExitCommand.getExitCommand(),
					new Context());
		} else {
			throw new UnparseableDeclarationException("\"" + declaration
					+ "\" is not \"exit\"");
		}
	}
}

package ixsaro.jagenda.console;

import java.util.List;

import ixsaro.console.CommandExecution;
import ixsaro.console.Context;
import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * A lisp objectifier for deleting a variable.
 * 
 * <p>
 * Operates with expressions of the form (variableName), and returns a
 * CommandExecution that removes the variable with specified name from the
 * variable map (i.e. variables.remove(variableName)).
 * 
 * @see DeleteVariableCommand
 * @see CommandExecution
 */
public class DeleteVariableCommandLispObjectifier extends
		AbstractLispObjectifier<CommandExecution> {

	private static DeleteVariableCommandLispObjectifier instance = null;

	private DeleteVariableCommandLispObjectifier() {
		// A single-element class array: the input carries only the variable name, read below as
		// parameters.get(0).
		super(new Class[] {String.class});
	}

	public static DeleteVariableCommandLispObjectifier getInstance() {
		if (instance == null) {
			instance = new DeleteVariableCommandLispObjectifier();
		}
		return instance;
	}

	public CommandExecution objectifyExpressionCheckedTypes(List<?> parameters)
			throws UnparseableDeclarationException {
		// Fresh context per parse; the shared command takes the name from it.
		Context context = new Context();
		context.put("variableName", parameters.get(0));
		return new CommandExecution(DeleteVariableCommand.getCommand(), context);
	}
}

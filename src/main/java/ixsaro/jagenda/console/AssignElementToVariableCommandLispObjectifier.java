package ixsaro.jagenda.console;

import java.util.List;

import ixsaro.console.CommandExecution;
import ixsaro.console.Context;
import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * A lisp objectifier for assigning an element to a variable.
 * 
 * <p>
 * Operates with expressions of the form (variableName element), and returns a
 * CommandExecution that adds the element to the variable map with specified
 * name (i.e. variables.put(variableName, element)).
 * 
 * @see AssignElementToVariableCommand
 * @see CommandExecution
 */
public class AssignElementToVariableCommandLispObjectifier extends
		AbstractLispObjectifier<CommandExecution> {

	private static AssignElementToVariableCommandLispObjectifier instance = null;

	private AssignElementToVariableCommandLispObjectifier() {
		// Input form is (variableName element), the reverse of the copy command's (annotation
		// variableName); index 0 below must stay the name.
		super(
				new Class[] { String.class, JAgendaConsoleElement.class });
	}

	public static AssignElementToVariableCommandLispObjectifier getInstance() {
		if (instance == null) {
			instance = new AssignElementToVariableCommandLispObjectifier();
		}
		return instance;
	}

	public CommandExecution objectifyExpressionCheckedTypes(List<?> parameters)
			throws UnparseableDeclarationException {
		// New context for each parse; the singleton command reads its arguments only from it.
		Context context = new Context();
		context.put("variableName", parameters.get(0));
		context.put("element", parameters.get(1));
		return new CommandExecution(
				AssignElementToVariableCommand.getCommand(), context);
	}
}

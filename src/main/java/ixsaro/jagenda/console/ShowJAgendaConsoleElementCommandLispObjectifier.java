/*
 * Turns a parsed expression with one argument into a CommandExecution for
 * ShowJAgendaConsoleElementCommand, storing the argument under "element" so the command prints it.
 */
package ixsaro.jagenda.console;

import java.util.List;

import ixsaro.console.CommandExecution;
import ixsaro.console.Context;
import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class ShowJAgendaConsoleElementCommandLispObjectifier extends
		AbstractLispObjectifier<CommandExecution> {

	private static ShowJAgendaConsoleElementCommandLispObjectifier instance = null;
	/**
	 * Retrieves an instance of this objectifier.
	 * @return the instance
	 */
	public static ShowJAgendaConsoleElementCommandLispObjectifier getInstance(){
		if(instance == null){
			instance = new ShowJAgendaConsoleElementCommandLispObjectifier();
		}
		return instance;
	}
	
	private ShowJAgendaConsoleElementCommandLispObjectifier() {
		// Object is the single declared parameter type, so the argument is not narrowed to any
		// JAgenda class.
		super(new Class<?>[]{Object.class});
	}

	@Override
	public CommandExecution objectifyExpressionCheckedTypes(List<?> parameters)
			throws UnparseableDeclarationException {
		
		Context executionContext = new Context();
		// The key must match "element", the name ShowJAgendaConsoleElementCommand.execute reads it
		// under.
		executionContext.put("element", parameters.get(0));
		
		return new CommandExecution(ShowJAgendaConsoleElementCommand.getCommand(), executionContext);
	}

}

/*
 * Prints one console element in indented Lisp syntax. The element comes from the execution
 * context, and the print stream and persister come from the environment. The element is persisted
 * to text, then indented and printed. Each stage wraps its failure in a CommandExecutionException
 * with its own message.
 */
package ixsaro.jagenda.console;

import java.io.PrintStream;

import ixsaro.console.Command;
import ixsaro.console.CommandExecutionException;
import ixsaro.console.Context;
import ixsaro.persistence.lispsyntax.LispSyntaxIndenter;
import ixsaro.persistence.persisters.TypeSpecificPersister;
import ixsaro.persistence.persisters.UnpersistableObjectException;

public class ShowJAgendaConsoleElementCommand implements Command {
	
	private static ShowJAgendaConsoleElementCommand single = null;
	/**
	 * Retrieves an instance of this command.
	 * @return the instance
	 */
	public static ShowJAgendaConsoleElementCommand getCommand(){
		if(single == null){
			single = new ShowJAgendaConsoleElementCommand();
		}
		return single;
	}
	
	private ShowJAgendaConsoleElementCommand(){
		
	}
	
	@Override
	public void execute(Context environment, Context executionContext)
			throws CommandExecutionException {
		Object element;
		// Catching Throwable turns any error from the lookup into a CommandExecutionException
		// instead of letting it leave the command.
		try {
			element = executionContext.getContext("element");
		} catch (Throwable e) {
			throw new CommandExecutionException("There was an error when grabbing the execution context.", e);
		}
		
		PrintStream printStream;
		TypeSpecificPersister<Object> persister;
		
		// These are the same environment entries, printStream and consolePersister, that
		// SaveVariablesCommand uses.
		try{
			printStream = environment.getContext("printStream");
			persister = environment.getContext("consolePersister");
		} catch(Throwable e){
			throw new CommandExecutionException("There was an error when grabbing the environment.", e);
		}
		
		try {
			// Persisting runs before println, so an unpersistable element prints nothing, and the
			// error message includes the element's string form.
			printStream.println(LispSyntaxIndenter.indentExpression(persister.persistObject(element)));
		} catch (UnpersistableObjectException e) {
			throw new CommandExecutionException("Could not persist the given JAgenda element: " + element + ".", e);
		}
	}

}

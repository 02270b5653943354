/*
 * Turns a parsed expression with one argument into a CommandExecution that runs the shared
 * SaveVariablesCommand, handing that argument over as the save file. getInstance creates one
 * objectifier on first call and returns it afterwards.
 */
package ixsaro.jagenda.console;

import java.io.File;
import java.util.List;

import ixsaro.console.CommandExecution;
import ixsaro.console.Context;
import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class SaveVariablesCommandLispObjectifier extends
		AbstractLispObjectifier<CommandExecution> {
	
	private static SaveVariablesCommandLispObjectifier instance = null;
	/**
	 * Retrieves an instance of this objectifier.
	 * @return the instance
	 */
	public static SaveVariablesCommandLispObjectifier getInstance(){
		if(instance == null){
			instance = new SaveVariablesCommandLispObjectifier();
		}
		return instance;
	}

	private SaveVariablesCommandLispObjectifier() {
		// File is the only declared parameter type, and the method below reads just the first
		// parameter.
		super(new Class<?>[]{File.class});
	}

	@Override
	public CommandExecution objectifyExpressionCheckedTypes(
			List<?> parameters) throws UnparseableDeclarationException {
		
		Context executionContext = new Context();
		// The key must stay "file", because SaveVariablesCommand.execute reads the target file
		// under that name.
		executionContext.put("file", parameters.get(0));
		
		return new CommandExecution(SaveVariablesCommand.getCommand(), executionContext);
	}

}

package ixsaro.jagenda.console;

import java.io.File;
import java.util.List;

import ixsaro.console.CommandExecution;
import ixsaro.console.Context;
import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**A Lisp objectifier for the {@link LoadVariablesCommand}.
 * There are no assumptions regarding the file-name, and the only allowed
 * parameter to use in the declaration is the {@link File} corresponding to the
 * file to load.
 * The result will be a {@link CommandExecution} object with a context defined
 * by the "file" string.
 * <p>
 *
 * A singleton object.*/
public class LoadVariablesCommandLispObjectifier
		extends AbstractLispObjectifier<CommandExecution> {

	private static LoadVariablesCommandLispObjectifier instance = null;

	private LoadVariablesCommandLispObjectifier() {
		// The single parameter must be the File to load. Its existence is not checked here, so
		// open errors only appear when the command runs.
		super(File.class);
	}

	/**Obtain the unique instance of this object.
	 *
	 * @return The unique instance of this object.*/
	public static LoadVariablesCommandLispObjectifier getInstance() {
		if (instance == null){
			instance = new LoadVariablesCommandLispObjectifier();
		}

		return instance;
	}

	@Override
	public CommandExecution objectifyExpressionCheckedTypes(List<?> parameters) throws UnparseableDeclarationException {
		Context context = new Context();
		// The "file" key must match the one LoadVariablesCommand.execute reads.
		context.put("file", parameters.get(0));
		return new CommandExecution(LoadVariablesCommand.getCommand(), context);
	}

}

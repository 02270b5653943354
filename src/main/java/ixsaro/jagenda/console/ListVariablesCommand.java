/*
 * Lists the console's variables: the variable map and a persister for their values are read from
 * the environment context, the map is persisted to Lisp-syntax text, indented, and printed to the
 * environment's print stream.
 */
package ixsaro.jagenda.console;

import java.io.PrintStream;
import java.util.Map;

import ixsaro.console.Command;
import ixsaro.console.CommandExecutionException;
import ixsaro.console.Context;
import ixsaro.persistence.lispsyntax.LispSyntaxIndenter;
import ixsaro.persistence.persisters.MapPersister;
import ixsaro.persistence.persisters.StringPersister;
import ixsaro.persistence.persisters.TypeSpecificPersister;
import ixsaro.persistence.persisters.UnpersistableObjectException;

/**Prints the variables saved in the console.
 * <p>
 *
 * Singleton object.*/
public class ListVariablesCommand implements Command {

	private static ListVariablesCommand single = null;

	private ListVariablesCommand() {}

	/**Obtain this class's singleton object.
	 *
	 * @return This class's singleton object.*/
	public static ListVariablesCommand getCommand() {
		// The single instance is created on the first request and reused afterwards.
		if (single == null) {
			single = new ListVariablesCommand();
		}

		return single;
	}

	@Override
	public void execute(Context environment, Context executionContext) throws CommandExecutionException {
		Map<String,Object> variables = environment.getContext("variables");
		TypeSpecificPersister<Object> consolePersister = environment.getContext("consolePersister");
		// Keys are persisted with the string persister and values with the console persister, so
		// one unpersistable value fails the whole listing.
		MapPersister<String, Object> persister = new MapPersister<String, Object>(StringPersister.getStringPersister(), consolePersister);

		String result;
		try {
			result = persister.persistObject(variables);
		} catch (UnpersistableObjectException e) {
			throw new CommandExecutionException("The console's variables could not be persisted properly. Error was: "
					+ e.getMessage(), e);
		}

		result = LispSyntaxIndenter.indentExpression(result);
		// A line break after each comma puts map entries on separate lines, though commas inside
		// values are split too.
		result = result.replace(",", ",\n");

		PrintStream printStream = environment.getContext("printStream");
		printStream.println(result);
	}

}

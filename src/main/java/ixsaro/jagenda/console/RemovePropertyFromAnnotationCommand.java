package ixsaro.jagenda.console;

import java.io.PrintStream;

import ixsaro.console.Command;
import ixsaro.console.CommandExecutionException;
import ixsaro.console.Context;
import ixsaro.jagenda.engine.BasicAnnotation;
import ixsaro.jagenda.engine.Property;

/**A command that removes a specified property from a specified annotation.
 * The command's context will have "annotation" and "property" keys.
 * <p>
 *
 * Singleton object.*/
public class RemovePropertyFromAnnotationCommand implements Command {

	private static RemovePropertyFromAnnotationCommand single = null;

	private RemovePropertyFromAnnotationCommand() {}

	/**Obtain this class's singleton object.
	 *
	 * @return This class's singleton object.*/
	public static RemovePropertyFromAnnotationCommand getCommand() {
		if (single == null){
			single = new RemovePropertyFromAnnotationCommand();
		}

		return single;
	}

	@Override
	public void execute(Context environment, Context executionContext) throws CommandExecutionException {
		BasicAnnotation annotation;
		Property property;
		try {
			// A value of the wrong type fails the cast on assignment and is reported as a
			// CommandExecutionException rather than a raw ClassCastException.
			annotation = executionContext.getContext("annotation");
			property = executionContext.getContext("property");
		} catch (Throwable e) {
			throw new CommandExecutionException("There was an error when grabbing the execution context.", e);
		}

		// A false result means the property was not in the annotation. That is only reported as a
		// warning and the command still completes normally.
		boolean removed = annotation.removeProperty(property);

		PrintStream printStream = environment.getContext("printStream");
		if (removed) {
			printStream.println("Property removed from annotation.");
		} else {
			printStream.println("ATTENTION: Property was not in annotation.");
		}

	}

}

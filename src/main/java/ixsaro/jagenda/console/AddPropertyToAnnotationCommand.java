package ixsaro.jagenda.console;

import java.io.PrintStream;

import ixsaro.console.Command;
import ixsaro.console.CommandExecutionException;
import ixsaro.console.Context;
import ixsaro.jagenda.engine.BasicAnnotation;
import ixsaro.jagenda.engine.Property;

/**
 * A command that adds a specific property to an agenda annotation.
 * 
 * <p>
 * This command is parametrized in the execution context for the
 * <code>AddPropertyToAnnotationCommand</code>, and it expects to find
 * @"annotation" and @"property" as objects in the context.
 * 
 * @see Property
 * @see BasicAnnotation#addProperty(Property)
 * @see AddPropertyToAnnotationCommandLispObjectifier
 */
public class AddPropertyToAnnotationCommand implements Command {

	private static AddPropertyToAnnotationCommand single = null;

	private AddPropertyToAnnotationCommand() {
	}

	/**
	 * @return the first singleton instance of
	 *         <code>AddPropertyToAnnotationCommand</code> .
	 */
	public static AddPropertyToAnnotationCommand getCommand() {
		// Built lazily on first call and then reused; with no instance state, all executions can
		// share it.
		if (single == null) {
			single = new AddPropertyToAnnotationCommand();
		}
		return single;
	}

	@Override
	public void execute(Context environment, Context executionContext)
			throws CommandExecutionException {
		BasicAnnotation annotation;
		Property property;
		// Wrongly typed and missing entries are wrapped alike, because the unchecked cast runs on
		// assignment within this block.
		try {
			annotation = executionContext.getContext("annotation");
			property = executionContext.getContext("property");
		} catch (Throwable e) {
			throw new CommandExecutionException(
					"There was an error when grabbing the execution context.",
					e);
		}
		// The property is added before "printStream" is looked up, so a missing print stream
		// throws after the annotation changed; exceptions from addProperty are not wrapped.
		annotation.addProperty(property);

		// Print output
		PrintStream printStream = environment.getContext("printStream");
		printStream.println("Property added to annotation.");
	}

}

package ixsaro.jagenda.console;

import java.io.PrintStream;
import java.util.Map;

import ixsaro.console.Command;
import ixsaro.console.CommandExecutionException;
import ixsaro.console.Context;
import ixsaro.jagenda.engine.BasicAnnotation;
import ixsaro.jagenda.engine.Property;

/**
 * A command that copies an annotation to a variable.
 * 
 * <p>
 * After running this command, the console's variables map with the same
 * identifier as the variable provided by the "variableName" will correspond to
 * a BasicAnnotation with exactly the same elements as the one provided by the
 * "annotation" parameter.
 * 
 * <p>
 * This command is parameterized in the execution context for the command, and it
 * expects to find @"variableName" and @"annotation" objects in the context. The
 * "annotation" argument has to be a BasicAnnotation , and "variableName" a
 * String.
 * 
 * @see CopyAnnotationCommandLispObjectifier
 */
public class CopyAnnotationCommand implements Command {

	private static CopyAnnotationCommand single = null;

	private CopyAnnotationCommand() {
	}

	/**
	 * @return the first singleton instance of
	 *         <code>CopyAnnotationCommand</code> .
	 */
	public static CopyAnnotationCommand getCommand() {
		if (single == null) {
			single = new CopyAnnotationCommand();
		}
		return single;
	}

	@Override
	public void execute(Context environment, Context executionContext)
			throws CommandExecutionException {
		// Unlike the add and assign commands, these lookups are not wrapped, so a missing or
		// wrongly typed entry escapes as a RuntimeException or ClassCastException.
		BasicAnnotation annotation = executionContext.getContext("annotation");
		String variableName = executionContext.getContext("variableName");

		Map<String, Object> variables = environment.getContext("variables");
		BasicAnnotation newAnnotation = new BasicAnnotation(
				annotation.getName(), annotation.getDescription());

		// Each Property of the source goes to addProperty of the new annotation in
		// getAllProperties order; the source annotation is only read.
		for (Property prop : annotation.getAllProperties()) {
			newAnnotation.addProperty(prop);
		}
		// An existing variable bound to this name is overwritten.
		variables.put(variableName, newAnnotation);

		PrintStream printStream = environment.getContext("printStream");
		printStream.println("Annotation copied to variable \"" + variableName
				+ "\".");
	}
}

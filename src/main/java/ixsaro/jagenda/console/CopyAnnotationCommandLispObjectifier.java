package ixsaro.jagenda.console;

import java.util.List;

import ixsaro.console.CommandExecution;
import ixsaro.console.Context;
import ixsaro.jagenda.engine.BasicAnnotation;
import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * A lisp objectifier for copying an annotation to a variable.
 * 
 * <p>
 * Operates with expressions of the form (annotation variableName), and returns
 * a CommandExecution that adds a new annotation to the variable map with
 * specified name (i.e. variables.put(variableName, annotation)), with the same
 * name, description and properties as the provided annotation.
 * 
 * @see CopyAnnotationCommand
 * @see CommandExecution
 */
public class CopyAnnotationCommandLispObjectifier extends
		AbstractLispObjectifier<CommandExecution> {

	private static CopyAnnotationCommandLispObjectifier instance = null;

	private CopyAnnotationCommandLispObjectifier() {
		// Input form is (annotation variableName), annotation first, which is the reverse of the
		// assign command's (variableName element).
		super(new Class[] { BasicAnnotation.class, String.class });
	}

	public static CopyAnnotationCommandLispObjectifier getInstance() {
		if (instance == null) {
			instance = new CopyAnnotationCommandLispObjectifier();
		}
		return instance;
	}

	public CommandExecution objectifyExpressionCheckedTypes(List<?> parameters)
			throws UnparseableDeclarationException {
		// Each parse gets its own context; index 0 goes to "annotation" and index 1 to
		// "variableName", matching the class array.
		Context context = new Context();
		context.put("annotation", parameters.get(0));
		context.put("variableName", parameters.get(1));
		return new CommandExecution(CopyAnnotationCommand.getCommand(), context);
	}
}

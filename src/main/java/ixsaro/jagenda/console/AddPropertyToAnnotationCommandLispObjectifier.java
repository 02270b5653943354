package ixsaro.jagenda.console;

import java.util.List;

import ixsaro.console.CommandExecution;
import ixsaro.console.Context;
import ixsaro.jagenda.engine.BasicAnnotation;
import ixsaro.jagenda.engine.Property;
import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * A lisp objectifier for adding a property to an agenda's annotation from text
 * input.
 * 
 * <p>
 * Operates with expression of the form (annotation property), and returns a
 * CommandExecution that adds the property to the annotation.
 * 
 * @see AddPropertyToAnnotationCommand
 * @see CommandExecution
 */
public class AddPropertyToAnnotationCommandLispObjectifier extends
		AbstractLispObjectifier<CommandExecution> {

	private static AddPropertyToAnnotationCommandLispObjectifier instance = null;

	private AddPropertyToAnnotationCommandLispObjectifier() {
		// Input form is (annotation property): index 0 must be the annotation and index 1 the
		// property, matching the order used below.
		super(new Class[] { BasicAnnotation.class, Property.class });
	}

	public static AddPropertyToAnnotationCommandLispObjectifier getInstance() {
		if (instance == null) {
			instance = new AddPropertyToAnnotationCommandLispObjectifier();
		}
		return instance;
	}

	public CommandExecution objectifyExpressionCheckedTypes(List<?> parameters)
			throws UnparseableDeclarationException {
		// Fresh context per parse, so two parsed inputs never share arguments even though they
		// share the singleton command.
		Context context = new Context();
		context.put("annotation", parameters.get(0));
		context.put("property", parameters.get(1));
		return new CommandExecution(
				AddPropertyToAnnotationCommand.getCommand(), context);
	}
}

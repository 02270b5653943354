package ixsaro.jagenda.console;

import java.util.List;

import ixsaro.console.CommandExecution;
import ixsaro.console.Context;
import ixsaro.jagenda.engine.BasicAnnotation;
import ixsaro.jagenda.engine.Property;
import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**A lisp objectifier for {@link RemovePropertyFromAnnotationCommand}.
 * By default, there are no assumptions regarding the names of the elements and
 * the expected types in such an expression are a {@link BasicAnnotation} and a
 * {@link Property}.
 * <p>
 *
 * A singleton object.*/
public class RemovePropertyFromAnnotationCommandLispObjectifier
		extends AbstractLispObjectifier<CommandExecution>{

	private static RemovePropertyFromAnnotationCommandLispObjectifier instance = null;

	private RemovePropertyFromAnnotationCommandLispObjectifier() {
		// Two parameters are expected by position: the annotation first, then the property.
		super(BasicAnnotation.class, Property.class);
	}

	/**Obtain the unique instance of this object.
	 *
	 * @return The unique instance of this object.*/
	public static RemovePropertyFromAnnotationCommandLispObjectifier getInstance() {
		if (instance == null){
			instance = new RemovePropertyFromAnnotationCommandLispObjectifier();
		}

		return instance;
	}

	@Override
	public CommandExecution objectifyExpressionCheckedTypes(List<?> parameters) throws UnparseableDeclarationException {
		Context context = new Context();
		// These keys must match the ones RemovePropertyFromAnnotationCommand.execute reads.
		// Parameter order decides which value lands under which key.
		context.put("annotation", parameters.get(0));
		context.put("property", parameters.get(1));

		return new CommandExecution(RemovePropertyFromAnnotationCommand.getCommand(), context);
	}

}

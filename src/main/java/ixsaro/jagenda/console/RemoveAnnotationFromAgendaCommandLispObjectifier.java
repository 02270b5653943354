package ixsaro.jagenda.console;

import java.util.List;

import ixsaro.console.CommandExecution;
import ixsaro.console.Context;
import ixsaro.jagenda.engine.Annotation;
import ixsaro.jagenda.engine.BasicAgenda;
import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**A lisp objectifier for {@link RemoveAnnotationFromAgendaCommand}.
 * By default, there are no assumptions regarding the names of the elements and
 * the expected types in such an expression are a {@link BasicAgenda} and an
 * {@link Annotation}.
 * <p>
 *
 * A singleton object.*/
public class RemoveAnnotationFromAgendaCommandLispObjectifier
		extends AbstractLispObjectifier<CommandExecution> {

	private static RemoveAnnotationFromAgendaCommandLispObjectifier instance = null;

	private RemoveAnnotationFromAgendaCommandLispObjectifier() {
		// Two parameters are expected by position: the agenda first, then the annotation.
		super(BasicAgenda.class, Annotation.class);
	}

	/**Obtain the unique instance of this object.
	 *
	 * @return The unique instance of this object.*/
	public static RemoveAnnotationFromAgendaCommandLispObjectifier getInstance() {
		if (instance == null){
			instance = new RemoveAnnotationFromAgendaCommandLispObjectifier();
		}

		return instance;
	}


	@Override
	public CommandExecution objectifyExpressionCheckedTypes(List<?> parameters) throws UnparseableDeclarationException {
		Context context = new Context();
		// These keys must match the ones RemoveAnnotationFromAgendaCommand.execute reads.
		// Parameter order decides which value lands under which key.
		context.put("agenda", parameters.get(0));
		context.put("annotation", parameters.get(1));

		return new CommandExecution(RemoveAnnotationFromAgendaCommand.getCommand(), context);
	}

}

package ixsaro.jagenda.console;

import java.util.List;

import ixsaro.console.CommandExecution;
import ixsaro.console.Context;
import ixsaro.jagenda.engine.Agenda;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * A lisp objectifier for executing a criteria in an agenda.
 * 
 * <p>
 * Operates with expression of the form (criteria, agenda), and returns a
 * CommandExecution that prints all of the annotations the criteria finds in
 * the agenda.
 * 
 * @see ExecuteCriteriaCommand
 * @see CommandExecution
 */
public class ExecuteCriteriaCommandLispObjectifier extends
		AbstractLispObjectifier<CommandExecution> {

	private static ExecuteCriteriaCommandLispObjectifier instance = null;

	private ExecuteCriteriaCommandLispObjectifier() {
		// Input form is (criteria agenda); the order of this array must match the indices used
		// below.
		super(new Class[] {Criteria.class, Agenda.class });
	}

	public static ExecuteCriteriaCommandLispObjectifier getInstance() {
		if (instance == null) {
			instance = new ExecuteCriteriaCommandLispObjectifier();
		}
		return instance;
	}

	public CommandExecution objectifyExpressionCheckedTypes(List<?> parameters)
			throws UnparseableDeclarationException {
		// Fresh context per parse; index 0 is the criteria and index 1 the agenda.
		Context context = new Context();
		context.put("criteria", parameters.get(0));
		context.put("agenda", parameters.get(1));
		return new CommandExecution(ExecuteCriteriaCommand.getCommand(),
				context);
	}
}

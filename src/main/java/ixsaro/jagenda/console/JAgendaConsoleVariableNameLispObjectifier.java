package ixsaro.jagenda.console;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**A simple lisp objectifier for expressions referencing an element previously
 * declared by its variable name.
 * The expression accepts only one element: the string of the variable name.
 * The method {@link #getElements()} is provided by this objectifier for
 * changing the elements being referenced by names.*/
public class JAgendaConsoleVariableNameLispObjectifier
		extends AbstractLispObjectifier<Object> {

	/**The elements referenced by name.*/
	private Map<String, Object> elements = new HashMap<String, Object>();

	/**Instantiate a new JAgendaConsoleVariableNameLispObjectifier*/
	public JAgendaConsoleVariableNameLispObjectifier() {
		// Exactly one parameter is expected, and it must be a String holding the variable name.
		super(String.class);
	}

	@Override
	public Object objectifyExpressionCheckedTypes(List<?> parameters) throws UnparseableDeclarationException {
		String name = (String) parameters.get(0);
		Object res = elements.get(name);

		// An unknown name and a name mapped to null both give null here, so neither can be
		// referenced.
		if (res == null){
			throw new UnparseableDeclarationException("The given variable name has no element associated to it.");
		}

		return res;
	}

	/**Obtain the {@link Map} of the variables known by name.
	 * Changes on this mapping will be reflected in the parsed objects.
	 *
	 * @return The map used to save the variables.*/
	public Map<String, Object> getElements() {
		// This is the live map, not a copy. Entries added through it are resolved by later
		// expressions.
		return elements;
	}

}

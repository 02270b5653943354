/*
 * Rebuilds an urgency property from a Lisp expression's parameter list by parsing the first
 * parameter as an urgency level. getInstance creates the single shared instance on its first call,
 * and the constructor tells the base class to expect one String parameter.
 */
package ixsaro.jagenda.lisppersistence.property.urgency;

import java.util.List;

import ixsaro.jagenda.persistence.property.urgency.UrgencyLevelParser;
import ixsaro.jagenda.property.urgency.UrgencyLevel;
import ixsaro.jagenda.property.urgency.UrgencyProperty;
import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class UrgencyPropertyLispObjectifier extends
		AbstractLispObjectifier<UrgencyProperty> {
	private static UrgencyPropertyLispObjectifier instance=null;
	public static UrgencyPropertyLispObjectifier getInstance() {
		if (instance==null) {
			instance=new UrgencyPropertyLispObjectifier();
		}
		return instance;
	}
	private UrgencyPropertyLispObjectifier() {
		// The one-entry type array declares one parameter of type String, the form
		// UrgencyPropertyLispExpresser writes.
		super(new Class<?>[]{String.class});
	}

	@Override
	public UrgencyProperty objectifyExpressionCheckedTypes(List<?> parameters)
			throws UnparseableDeclarationException {
		// The String cast relies on that declared parameter type, and a level the parser rejects
		// propagates as UnparseableDeclarationException.
		UrgencyLevel level=UrgencyLevelParser.getUrgencyLevelParser().parseDeclaration((String)parameters.get(0));
		return new UrgencyProperty(level);
	}

}

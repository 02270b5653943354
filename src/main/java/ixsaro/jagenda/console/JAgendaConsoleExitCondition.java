package ixsaro.jagenda.console;

import ixsaro.console.Context;
import ixsaro.console.ContextCondition;

/**An exit condition for JAgenda's console:
 * the condition will be true if the context defined by the string "exit"
 * holds the {@link Boolean} value "true". */
public class JAgendaConsoleExitCondition implements ContextCondition {

	@Override
	public boolean evaluate(Context context) {
		// A missing "exit" entry means the console keeps running. A non-Boolean value makes this
		// cast throw.
		Boolean b = context.getContext("exit");
		if (b != null){
			return b;
		} else {
			return false;
		}
	}

}

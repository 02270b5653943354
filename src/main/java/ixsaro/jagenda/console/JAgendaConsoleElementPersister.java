package ixsaro.jagenda.console;

import ixsaro.persistence.persisters.CasePersister;
import ixsaro.persistence.persisters.UnpersistableObjectException;

/**A persister for {@link JAgendaConsoleElement} instances. The persister is
 * independent from the type of the instance (the {@link JAgendaConsoleElementType}
 * will always be ignored, the persistence will be performed depending on the
 * element contained by the {@link JAgendaConsoleElement}).
 **/
public class JAgendaConsoleElementPersister extends CasePersister<Object> {

	/**Persist the element contained in the given JAgendaConsoleElement.
	 *
	 * @param o The object to persist.
	 *
	 * @return The persisted object.
	 *
	 * @throws UnpersistableObjectException If no persister can persist the element.*/
	public String persistJAgendaConsoleElement(JAgendaConsoleElement o) throws UnpersistableObjectException {
		// Only the wrapped element is written and its type tag is dropped. Reading it back must
		// re-derive the type from the element's class, as the parser and objectifier do.
		return persistObject(o.getElement());
	}

}

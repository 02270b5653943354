/*
 * Turns an urgency property into a one-element list holding its urgency level's persisted text,
 * the expression form a LispExpresser returns. getInstance creates the single shared instance on
 * its first call and returns that same instance afterwards.
 */
package ixsaro.jagenda.lisppersistence.property.urgency;

import java.util.List;
import java.util.Vector;

import ixsaro.jagenda.persistence.property.urgency.UrgencyLevelPersister;
import ixsaro.jagenda.property.urgency.UrgencyProperty;
import ixsaro.persistence.lispsyntax.objectifier.LispExpresser;
import ixsaro.persistence.persisters.UnpersistableObjectException;

public class UrgencyPropertyLispExpresser implements LispExpresser<UrgencyProperty> {
	private static UrgencyPropertyLispExpresser instance=null;
	public static UrgencyPropertyLispExpresser getInstance() {
		if (instance==null) {
			instance=new UrgencyPropertyLispExpresser();
		}
		return instance;
	}
	private UrgencyPropertyLispExpresser() {}
	
	@Override
	public List<?> expressObject(UrgencyProperty object) throws UnpersistableObjectException {
		List<String> result=new Vector<>(1);
		// The list always holds exactly one string, which matches the single String parameter that
		// UrgencyPropertyLispObjectifier declares and reads from index 0.
		result.add(UrgencyLevelPersister.getUrgencyLevelPersister().persistObject(object.getLevel()));
		return result;
	}
}

/*
 * Writes a TimeExpressionProperty as TimeExpressionProperty(expression), filling the @expression
 * placeholder of the superclass template with text from the shared TimeExpressionPersister, which
 * picks the Time or TimePattern persister by runtime type. The result uses the first of the three
 * names TimeExpressionPropertyParser accepts.
 */
package ixsaro.jagenda.persistence.property.time;

import java.util.HashMap;
import java.util.Map;

import ixsaro.jagenda.property.time.TimeExpressionProperty;
import ixsaro.persistence.persisters.UnpersistableObjectException;
import ixsaro.persistence.persisters.VariableSubstitutionPersister;

/**
 * A class for persisting a TimeExpressionProperty. This is a singleton.
 */
public class TimeExpressionPropertyPersister extends
		VariableSubstitutionPersister<TimeExpressionProperty> {

	private TimeExpressionPersister timeExpressionPersister = TimeExpressionPersister
			.getTimeExpressionPersister();
	private static TimeExpressionPropertyPersister instance = null;

	public static TimeExpressionPropertyPersister getTimeExpressionPropertyPersister() {
		if (instance == null)
			instance = new TimeExpressionPropertyPersister();
		return instance;
	}

	private TimeExpressionPropertyPersister() {
		super("TimeExpressionProperty(@expression)");
	}

	public Map<String, String> getVariableValues(TimeExpressionProperty object)
			throws UnpersistableObjectException {
		Map<String, String> map = new HashMap<String, String>();
		// An UnpersistableObjectException from the inner persister passes out to the caller
		// unchanged.
		map.put("expression", timeExpressionPersister.persistObject(object
				.getTime()));
		return map;
	}
}

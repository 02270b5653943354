package ixsaro.jagenda.persistence.property.time;

import ixsaro.jagenda.property.time.Time;
import ixsaro.jagenda.property.time.TimeExpression;
import ixsaro.jagenda.property.time.TimePattern;
import ixsaro.persistence.persisters.TypeSpecificPersister;
import ixsaro.persistence.persisters.UnpersistableObjectException;

/**
 * A class for persisting a TimeExpression. This is a singleton.
 */
public class TimeExpressionPersister implements
		TypeSpecificPersister<TimeExpression> {

	private TimePersister timePersister = TimePersister.getTimePersister();
	private TimePatternPersister timePatternPersister = TimePatternPersister
			.getTimePatternPersister();
	private static TimeExpressionPersister instance = null;

	public static TimeExpressionPersister getTimeExpressionPersister() {
		if (instance == null)
			instance = new TimeExpressionPersister();
		return instance;
	}

	private TimeExpressionPersister() {

	}

	/*
	 * The given object may be either a Time or TimePattern, so determine this
	 * and call the appropriate persister.
	 */
	public String persistObject(TimeExpression object)
			throws UnpersistableObjectException {
		// Each branch casts to the subtype its persister takes.
		if (object instanceof Time)
			return timePersister.persistObject((Time) object);
		if (object instanceof TimePattern)
			return timePatternPersister.persistObject((TimePattern) object);
		// Any other TimeExpression subtype, and null, gives an empty string rather than an
		// exception.
		return "";
	}
}

/*
 * Writes a TimeOrder as TimeOrder(frame), the form TimeOrderParser reads back: the superclass
 * template carries an @frame placeholder, and getVariableValues fills it with the enum persister's
 * text for the order's frame.
 */
package ixsaro.jagenda.persistence.property.time;

import java.util.HashMap;
import java.util.Map;

import ixsaro.jagenda.property.time.TimeFrame;
import ixsaro.jagenda.property.time.TimeOrder;
import ixsaro.persistence.persisters.EnumPersister;
import ixsaro.persistence.persisters.VariableSubstitutionPersister;

/**
 * A class for persisting TimeOrders. This is a singleton.
 */
public class TimeOrderPersister extends
		VariableSubstitutionPersister<TimeOrder> {

	private EnumPersister<TimeFrame> timeFramePersister = new EnumPersister<TimeFrame>();
	private static TimeOrderPersister instance = null;

	public static TimeOrderPersister getTimeOrderPersister() {
		if (instance == null)
			instance = new TimeOrderPersister();
		return instance;
	}

	private TimeOrderPersister() {
		super("TimeOrder(@frame)");
	}

	public Map<String, String> getVariableValues(TimeOrder object) {
		Map<String, String> result = new HashMap<String, String>();
		// The key "frame" has to equal the placeholder name after @ in the template given to
		// super.
		result.put("frame", timeFramePersister.persistObject(object.getFrame()));
		return result;
	}
}

/*
 * Writes a TimeDistance as TimeDistance(measure,frame): the superclass holds the template with
 * @durmeasure and @frame placeholders, and getVariableValues fills both from the object's measure
 * and frame through two enum persisters. The two-argument output matches the first pattern
 * TimeDistanceParser tries.
 */
package ixsaro.jagenda.persistence.property.time;

import java.util.HashMap;
import java.util.Map;

import ixsaro.jagenda.property.time.TimeDistance;
import ixsaro.jagenda.property.time.TimeFrame;
import ixsaro.jagenda.property.time.duration.DurationMeasure;
import ixsaro.persistence.persisters.EnumPersister;
import ixsaro.persistence.persisters.VariableSubstitutionPersister;

/**
 * A class for persisting TimeDistances. This is a singleton.
 */
public class TimeDistancePersister extends
		VariableSubstitutionPersister<TimeDistance> {

	private EnumPersister<DurationMeasure> durMeasurePersister = new EnumPersister<DurationMeasure>();
	private EnumPersister<TimeFrame> timeFramePersister = new EnumPersister<TimeFrame>();
	private static TimeDistancePersister instance = null;

	public static TimeDistancePersister getTimeDistancePersister() {
		if (instance == null)
			instance = new TimeDistancePersister();
		return instance;
	}

	private TimeDistancePersister() {
		super("TimeDistance(@durmeasure,@frame)");
	}

	public Map<String, String> getVariableValues(TimeDistance object) {
		Map<String, String> result = new HashMap<String, String>();
		result.put("durmeasure", durMeasurePersister.persistObject(object
				.getMeasure()));
		// The frame is written for every distance, even one built from a measure alone; what
		// getFrame returns then is decided by TimeDistance.
		result.put("frame", timeFramePersister.persistObject(object.getFrame()));
		return result;
	}
}

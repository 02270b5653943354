/*
 * Writes a DurationProperty as DurationProperty(...) with the duration inside written in one
 * measure by the matching DurationPersister. Instances are cached one per measure, created on
 * first request, and each holds the DurationPersister for that same measure.
 */
package ixsaro.jagenda.persistence.property.time.duration;

import java.util.HashMap;
import java.util.Map;

import ixsaro.jagenda.property.time.duration.DurationMeasure;
import ixsaro.jagenda.property.time.duration.DurationProperty;
import ixsaro.persistence.persisters.UnpersistableObjectException;
import ixsaro.persistence.persisters.VariableSubstitutionPersister;

public class DurationPropertyPersister extends VariableSubstitutionPersister<DurationProperty>{
	private DurationPersister durationPersister;
	
	private static Map<DurationMeasure,DurationPropertyPersister> instances = null;
	
	public static DurationPropertyPersister getDurationPropertyPersister(DurationMeasure measure){
		if(instances == null){
			instances = new HashMap<DurationMeasure,DurationPropertyPersister>();
		}
		DurationPropertyPersister instance = instances.get(measure);
		if(instance == null){
			instance = new DurationPropertyPersister(measure);
			instances.put(measure,instance);
		}
		return instance;
	}
	
	private DurationPropertyPersister(DurationMeasure measure){
		super("DurationProperty(@duration)");
		// Binding the measure here fixes the unit for every property this instance writes, so the
		// Hour instance always writes "DurationProperty(<n> hour)".
		durationPersister = DurationPersister.getDurationPersister(measure);
	}

	@Override
	public Map<String, String> getVariableValues(DurationProperty object) throws UnpersistableObjectException {
		Map<String,String> map = new HashMap<String,String>();
		// The key "duration" fills the @duration slot of the template.
		map.put("duration", durationPersister.persistObject(object.getDuration()));
		return map;
	}
}

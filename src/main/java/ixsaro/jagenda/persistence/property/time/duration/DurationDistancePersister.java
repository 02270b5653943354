/*
 * Writes a DurationDistance as DurationDistance(...) with its measure written by an EnumPersister,
 * the shape DurationDistanceParser reads back; a single instance is made on first use.
 */
package ixsaro.jagenda.persistence.property.time.duration;

import java.util.HashMap;
import java.util.Map;

import ixsaro.jagenda.property.time.duration.DurationDistance;
import ixsaro.jagenda.property.time.duration.DurationMeasure;
import ixsaro.persistence.persisters.EnumPersister;
import ixsaro.persistence.persisters.VariableSubstitutionPersister;

public class DurationDistancePersister extends VariableSubstitutionPersister<DurationDistance>{
	private EnumPersister<DurationMeasure> durMeasurePersister;
	
	private static DurationDistancePersister instance = null;
	
	public static DurationDistancePersister getDurationDistancePersister(){
		if(instance == null){
			instance = new DurationDistancePersister();
		}
		return instance;
	}
	
	private DurationDistancePersister(){
		super("DurationDistance(@measure)");
		durMeasurePersister = new EnumPersister<DurationMeasure>();
	}

	@Override
	public Map<String, String> getVariableValues(DurationDistance object) {
		Map<String,String> result = new HashMap<String,String>();
		// The key "measure" fills the @measure slot of the template set in the constructor.
		result.put("measure", durMeasurePersister.persistObject(object.getMeasure()));
		return result;
	}
}

/*
 * Writes a TimeProperty as TimeProperty(...) with the time inside written by TimePersister, the
 * shape TimePropertyParser reads; one instance is shared.
 */
package ixsaro.jagenda.persistence.property.time;

import java.util.HashMap;
import java.util.Map;

import ixsaro.jagenda.property.time.TimeProperty;
import ixsaro.persistence.persisters.UnpersistableObjectException;
import ixsaro.persistence.persisters.VariableSubstitutionPersister;

public class TimePropertyPersister extends VariableSubstitutionPersister<TimeProperty>{
	private TimePersister timePersister;
	
	private static TimePropertyPersister instance = null;
	
	public static TimePropertyPersister getTimePropertyPersister(){
		if(instance == null){
			instance = new TimePropertyPersister();
		}
		return instance;
	}
	
	private TimePropertyPersister(){
		super("TimeProperty(@time)");
		timePersister = TimePersister.getTimePersister();
	}

	@Override
	public Map<String, String> getVariableValues(TimeProperty object) throws UnpersistableObjectException {
		Map<String,String> map = new HashMap<String,String>();
		// The key "time" fills the @time slot; an UnpersistableObjectException from the inner
		// persister passes out through this method.
		map.put("time", timePersister.persistObject(object.getTime()));
		return map;
	}
}

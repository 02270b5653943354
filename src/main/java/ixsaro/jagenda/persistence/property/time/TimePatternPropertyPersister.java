/*
 * Writes a TimePatternProperty as TimePatternProperty(...) around the text TimePatternPersister
 * makes for its pattern, the shape TimePatternPropertyParser reads; one instance is shared.
 */
package ixsaro.jagenda.persistence.property.time;

import java.util.HashMap;
import java.util.Map;

import ixsaro.jagenda.property.time.TimePatternProperty;
import ixsaro.persistence.persisters.VariableSubstitutionPersister;

public class TimePatternPropertyPersister extends VariableSubstitutionPersister<TimePatternProperty>{
	private TimePatternPersister timePatternPersister;
	
	private static TimePatternPropertyPersister instance = null;
	
	public static TimePatternPropertyPersister getTimePatternPropertyPersister(){
		if(instance == null){
			instance = new TimePatternPropertyPersister();
		}
		return instance;
	}
	
	private TimePatternPropertyPersister(){
		super("TimePatternProperty(@pattern)");
		timePatternPersister = TimePatternPersister.getTimePatternPersister();
	}

	@Override
	public Map<String, String> getVariableValues(TimePatternProperty object) {
		Map<String,String> map = new HashMap<String,String>();
		// The key must match the @pattern name in the template given to the superclass.
		map.put("pattern", timePatternPersister.persistObject(object.getTime()));
		return map;
	}
}

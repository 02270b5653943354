/*
 * Writes every DurationOrder as the fixed text DurationOrder, one of the spellings
 * DurationOrderParser accepts, so written output reads back; one instance is shared.
 */
package ixsaro.jagenda.persistence.property.time.duration;

import ixsaro.jagenda.property.time.duration.DurationOrder;
import ixsaro.persistence.persisters.TypeSpecificPersister;

public class DurationOrderPersister implements TypeSpecificPersister<DurationOrder>{

	private static DurationOrderPersister instance = null;
	
	public static DurationOrderPersister getDurationOrderPersister(){
		if(instance == null){
			instance = new DurationOrderPersister();
		}
		return instance;
	}
	
	private DurationOrderPersister(){}
	
	@Override
	public String persistObject(DurationOrder object) {
		return "DurationOrder";
	}
}

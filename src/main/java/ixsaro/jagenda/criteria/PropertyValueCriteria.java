package ixsaro.jagenda.criteria;

import java.util.HashSet;
import java.util.Set;

import ixsaro.jagenda.engine.Agenda;
import ixsaro.jagenda.engine.Annotation;
import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.PropertyType;

/**
 * Selects all {@link Annotation} with {@link Property} values from the specified {@link PropertyType} which have a given {@link Property} value.
 */
public class PropertyValueCriteria implements SetCriteria{

	private PropertyType type;
	private Property value;

	/**
	 * Main constructor
	 * @param type - Selected {@link PropertyType} 
	 * @param value - The compared {@link Property} value
	 */
	public PropertyValueCriteria(PropertyType type, Property value){
		this.type=type;
		this.value=value;
	}

	@Override
	public Set<Annotation> getAnnotations(Agenda agenda) {
		Set<Annotation> ans=agenda.getAnnotations();
		Set<Annotation> result=new HashSet<Annotation>();
		for(Annotation a : ans){
			// Exact match through the property set's contains, so Property equality decides; no
			// order or distance is consulted. Annotations lacking the type never match.
			if(a.getProperties(type).contains(value)){
				result.add(a);
			}
		}
		// A new HashSet on each call, so the caller may modify it.
		return result;
	}

	/**
	 * @return Associated {@link PropertyType}.
	 */
	public PropertyType getType(){
		return type;
	}

	/**
	 * @return Compared {@link Property} value.
	 */
	public Property getValue(){
		return value;
	}

}

package ixsaro.jagenda.criteria;

import java.util.HashSet;
import java.util.Set;

import ixsaro.jagenda.engine.Agenda;
import ixsaro.jagenda.engine.Annotation;
import ixsaro.jagenda.engine.PropertyType;

/**
 * A criteria defined as the filtering of all annotations having a property of a certain type.
 * 
 *
 */
public class HasPropertyCriteria implements SetCriteria {

	private PropertyType type;

	/**
	 * Constructs a new HasPropertyCriteria with the given type.
	 * @param type type that filtered annotations must have
	 */
	public HasPropertyCriteria(PropertyType type) {
		super();
		this.type = type;
	}

	@Override
	public Set<Annotation> getAnnotations(Agenda agenda) {
		Set<Annotation> ans = agenda.getAnnotations();
		Set<Annotation> result = new HashSet<>();
		
		for(Annotation annotation : ans){
			// An annotation passes if it has at least one property of the type. A null set here
			// would throw, so getProperties must return an empty set.
			if(!annotation.getProperties(type).isEmpty()){
				result.add(annotation);
			}
		}
		
		return result;
	}

	/**
	 * Retrieves the type that filtered annotations must have.
	 * @return the type that filtered annotations must have
	 */
	public PropertyType getType() {
		return type;
	}
	
	

}

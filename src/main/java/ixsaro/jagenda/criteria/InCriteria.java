package ixsaro.jagenda.criteria;

import java.util.HashSet;
import java.util.Set;

import ixsaro.jagenda.engine.Agenda;
import ixsaro.jagenda.engine.Annotation;
import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.PropertyType;

/**
 * A criteria defined as the filtering of annotations having a property of a certain type that belongs in the provided set.
 * 
 *
 */
public class InCriteria implements SetCriteria {

	private PropertyType type;
	private Set<Property> values;
	private PropertyDiscriminationType discriminationType;

	/**
	 * Constructs a new InCriteria with given type, values and discrimination type.
	 * @param type type that filtered annotations must have
	 * @param values filtered annotations must have a property whose value is in this set
	 * @param discriminationType the discrimination type employed.
	 */
	public InCriteria(PropertyType type, Set<Property> values, PropertyDiscriminationType discriminationType) {
		super();
		this.type = type;
		this.values = values;
		this.discriminationType = discriminationType;
	}

	@Override
	public Set<Annotation> getAnnotations(Agenda agenda) {
		Set<Annotation> ans = agenda.getAnnotations();
		Set<Annotation> result = new HashSet<>();
		
		// Example with values {a, b}: properties {a, c} fail ALL but pass ANY. With no properties
		// of the type, an annotation passes ALL and fails ANY.
		switch(discriminationType){
		case ALL:
			for(Annotation annotation: ans){
				boolean valid = true;
				Set<Property> props = annotation.getProperties(type);
				
				for(Property property : props){
					if(!values.contains(property)){
						valid = false;
						break;
					}
				}
				
				if(valid){
					result.add(annotation);
				}
			}
			break;
		case ANY:
			annotationsLabel:
			for(Annotation annotation: ans){
				Set<Property> props = annotation.getProperties(type);
				
				for(Property property : props){
					if(values.contains(property)){
						result.add(annotation);
						// Moving to the next annotation after the first match adds each annotation
						// at most once.
						continue annotationsLabel;
					}
				}
			}
			break;
		// Any other discrimination type yields an empty result.
		default:
			break;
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

	/**
	 * Retrieves the set of possible values for the filtered annotation's property.
	 * @return the set of possible values
	 */
	public Set<Property> getValues() {
		return values;
	}

	/**
	 * Retrieves the discrimination type employed in the filtering.
	 * @return the discrimination type employed
	 */
	public PropertyDiscriminationType getDiscriminationType() {
		return discriminationType;
	}
	
	

}

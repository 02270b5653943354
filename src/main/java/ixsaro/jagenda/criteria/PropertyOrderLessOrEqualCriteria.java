package ixsaro.jagenda.criteria;

import java.util.HashSet;
import java.util.Set;

import ixsaro.jagenda.engine.Agenda;
import ixsaro.jagenda.engine.Annotation;
import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.PropertyType;
import ixsaro.jagenda.property.InvalidPropertyTypeException;
import ixsaro.jagenda.property.PropertyOrder;

/**
 * Select all {@link Annotation}'s with {@link Property Properties} less or equal than a given property.
 */
public class PropertyOrderLessOrEqualCriteria implements SetCriteria{

	/**
	 * @return The associated {@link PropertyType}
	 */
	public PropertyType getType() {
		return type;
	}

	/**
	 * @return The associated {@link PropertyOrder} function
	 */
	public PropertyOrder getOrder() {
		return order;
	}

	/**
	 * @return The associated query {@link Property} (upper-bound).
	 */
	public Property getCompareTo() {
		return compareTo;
	}

	/**
	 * Set once in the constructor. The getters expose them so that wrapping criteria can read the
	 * parameters.
	 */
	private PropertyType type;
	private PropertyOrder order;
	private Property compareTo;
	private PropertyDiscriminationType discriminationType;

	/**
	 * @return {@link PropertyDiscriminationType} used
	 */
	public PropertyDiscriminationType getDiscriminationType(){
		return discriminationType;
	}

	/**
	 * Main constructor.
	 * @param type - {@link PropertyType} used to select a {@link Property} instance from a set of possible ones in the {@link Annotation}.
	 * @param order - {@link PropertyOrder} function used to decide which {@link Property} appears first.
	 * @param compareTo - Query {@link Property}
	 * @param discriminationType - {@link PropertyDiscriminationType} used to select the {@link Property}
	 */
	public PropertyOrderLessOrEqualCriteria(PropertyType type, PropertyOrder order, Property compareTo, PropertyDiscriminationType discriminationType){
		this.type=type;
		this.order=order;
		this.compareTo=compareTo;
		this.discriminationType=discriminationType;
	}

	/**
	 * Returns a new HashSet on each call. The property is always the first argument to
	 * isLessOrEqualThan and compareTo the second.
	 */
	@Override
	public Set<Annotation> getAnnotations(Agenda agenda) {
		Set<Annotation> ans=agenda.getAnnotations();
		Set<Annotation> result=new HashSet<Annotation>();
		// Only ALL and ANY add anything; any other value yields an empty set.
		switch(discriminationType){
		case ALL:
			for(Annotation a : ans){
				Set<Property> props=a.getProperties(type);
				// With no properties of the type the annotation stays valid, so ALL includes it.
				boolean valid=true;
				for(Property p : props){
					try{
						// A property that order cannot compare throws and is skipped, leaving the
						// annotation valid.
						if(!order.isLessOrEqualThan(p, compareTo)){
							valid=false;
							break;
						}
					}catch(InvalidPropertyTypeException e){
						//Nothing to do!
					}
				}
				if(valid)
					result.add(a);
			}
			break;
		case ANY:
			for(Annotation a : ans){
				Set<Property> props=a.getProperties(type);
				// Stops at the first comparable property <= compareTo. Annotations without
				// properties of the type are never added.
				for(Property p : props){
					try{
						if(order.isLessOrEqualThan(p, compareTo)){
							result.add(a);
							break;
						}
					}catch(InvalidPropertyTypeException e){
						//Nothing to do!
					}
				}
			}
			break;
		}
		return result;
	}

}

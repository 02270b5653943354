package ixsaro.jagenda.criteria;

import java.util.HashSet;
import java.util.Set;

import ixsaro.jagenda.engine.Agenda;
import ixsaro.jagenda.engine.Annotation;
import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.PropertyType;
import ixsaro.jagenda.property.InvalidPropertyTypeException;
import ixsaro.jagenda.property.PropertyDistance;

/**
 * Selects all {@link Annotation} with {@link Property} from the {@link PropertyType} which have a distance less or equal than predefined threshold
 * from a given {@link Property}.
 */
public class PropertyDistanceLessOrEqualCriteria implements SetCriteria{

	/**
	 * All fixed at construction; the criteria is re-evaluated against the agenda on every call.
	 */
	private PropertyType type;
	private PropertyDistance distance;
	private Property compareTo;
	private double threshold;
	private PropertyDiscriminationType discr;
	
	/**
	 * Main constructor
	 * @param type - Selected {@link PropertyType} 
	 * @param distance - The {@link PropertyDistance} function used to compute the distance between two {@link Property}'s
	 * @param compareTo - The query to which some distance between is computed
	 * @param threshold - The maximum threshold (maximum distance) (>=)
	 * @param discr - {@link PropertyDiscriminationType} used to select the {@link Property}'s.
	 */
	public PropertyDistanceLessOrEqualCriteria(PropertyType type, PropertyDistance distance, Property compareTo, double threshold, PropertyDiscriminationType discr){
		this.distance=distance;
		this.threshold=threshold;
		this.compareTo=compareTo;
		this.discr=discr;
		this.type=type;
	}
	
	/**
	 * Returns a new HashSet on each call, so callers may modify it without affecting this
	 * criteria.
	 */
	@Override
	public Set<Annotation> getAnnotations(Agenda agenda) {
		Set<Annotation> ans=agenda.getAnnotations();
		Set<Annotation> result=new HashSet<Annotation>();
		// Only ALL and ANY add anything; any other value leaves the result empty.
		switch(discr){
		case ALL:
			for(Annotation a : ans){
				Set<Property> props=a.getProperties(type);
				// An annotation with no property of the type stays valid, so ALL accepts it.
				boolean valid=true;
				for(Property p : props){
					try{
						// Written as a negated <= so that a NaN distance counts as a failure. A
						// property whose distance throws is skipped and cannot invalidate the
						// annotation.
						if(!(distance.getDistance(p, compareTo)<=threshold)){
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
				for(Property p : props){
					try{
						// A NaN distance never matches here. An annotation without properties of
						// the type is never added.
						if(distance.getDistance(p, compareTo)<=threshold){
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
	
	/**
	 * @return Associated {@link PropertyType}.
	 */
	public PropertyType getType(){
		return type;
	}
	
	/**
	 * @return Associated {@link PropertyDistance} function.
	 */
	public PropertyDistance getDistance(){
		return distance;
	}
	
	/**
	 * @return An associated {@link Property} from which the distance is computed.
	 */
	public Property getCompareTo(){
		return compareTo;
	}
	
	/**
	 * @return Maximum threshold (maximum distance to the compareTo {@link Property}).
	 */
	public double getThreshold(){
		return threshold;
	}
	
	/**
	 * @return The {@link PropertyDiscriminationType} used.
	 */
	public PropertyDiscriminationType getDiscriminationType(){
		return discr;
	}

}

package ixsaro.jagenda.criteria;

import java.util.HashSet;
import java.util.Set;

import ixsaro.jagenda.engine.Agenda;
import ixsaro.jagenda.engine.Annotation;

/**
 * Returns a set of annotations as the intersection of the given two criteria.
 * 
 *
 */
public class IntersectionCriteria implements SetCriteria {

	private SetCriteria crit1;
	private SetCriteria crit2;
	
	/**
	 * Constructs a new IntersectionCriteria from the two given criteria.
	 * @param crit1 first criteria
	 * @param crit2 second criteria
	 */
	public IntersectionCriteria(SetCriteria crit1, SetCriteria crit2) {
		super();
		this.crit1 = crit1;
		this.crit2 = crit2;
	}

	@Override
	public Set<Annotation> getAnnotations(Agenda agenda) {
		// Both subcriteria are evaluated in full before filtering.
		Set<Annotation> annotations1 = crit1.getAnnotations(agenda);
		Set<Annotation> annotations2 = crit2.getAnnotations(agenda);
		
		// A fresh set, so neither subcriteria's result is modified. Membership is decided by
		// annotations2's contains.
		Set<Annotation> result = new HashSet<Annotation>();
		
		for(Annotation annotation : annotations1){
			if(annotations2.contains(annotation)){
				result.add(annotation);
			}
		}
		
		return result;
	}

	/**
	 * Retrieves the first criteria given.
	 * @return the first criteria given
	 */
	public SetCriteria getCrit1() {
		return crit1;
	}

	/**
	 * Retrieves the second criteria given.
	 * @return the second criteria given
	 */
	public SetCriteria getCrit2() {
		return crit2;
	}
	
	

}

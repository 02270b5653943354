package ixsaro.jagenda.criteria;

import java.util.HashSet;
import java.util.Set;

import ixsaro.jagenda.engine.Agenda;
import ixsaro.jagenda.engine.Annotation;

/**
 * Criteria defined as the intersection of multiple criteria.
 * 
 *
 */
public class NIntersectionCriteria implements SetCriteria {

	private Set<SetCriteria> crits = new HashSet<SetCriteria>();

	/**
	 * Instantiates a new NIntersectionCriteria with no subcriteria.
	 * 
	 */
	public NIntersectionCriteria() {
		super();
	}
	
	/**
	 * Adds a subcriteria to this object.
	 * @param crit subcriteria to be added
	 */
	public void addCriteria(SetCriteria crit){
		crits.add(crit);
	}
	
	/**
	 * Removes a subcriteria from this object.
	 * @param crit subcriteria to be removed
	 */
	public void removeCriteria(SetCriteria crit){
		crits.remove(crit);
	}

	@Override
	public Set<Annotation> getAnnotations(Agenda agenda) {
		
		// With no subcriteria, the loop never runs and null is returned rather than an empty set.
		Set<Annotation> result = null;
		
		for(SetCriteria c: crits){
			Set<Annotation> curResult = c.getAnnotations(agenda);
			
			// The first subcriteria's set serves as the accumulator and is narrowed in place by
			// retainAll.
			if(result == null){
				result = c.getAnnotations(agenda);
			}else{
				result.retainAll(curResult);
			}
		}
		
		return result;
	}
	
	/**
	 * Retrieves the subcriteria of this object.
	 * @return the subcriteria of this object
	 */
	public Set<SetCriteria> getCrits(){
		return crits;
	}

}

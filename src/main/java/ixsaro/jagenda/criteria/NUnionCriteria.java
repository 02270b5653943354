package ixsaro.jagenda.criteria;

import java.util.HashSet;
import java.util.Set;

import ixsaro.jagenda.engine.Agenda;
import ixsaro.jagenda.engine.Annotation;

/**
 * Criteria defined as the union of multiple criteria.
 * 
 *
 */
public class NUnionCriteria implements SetCriteria {

	private Set<SetCriteria> crits = new HashSet<SetCriteria>();

	/**
	 * Instantiates a new NUnionCriteria with no subcriteria.
	 * 
	 */
	public NUnionCriteria() {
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
		// A fresh set, so subcriteria results are not modified; with no subcriteria the result is
		// empty, not null.
		Set<Annotation> result = new HashSet<Annotation>();
		
		for(SetCriteria c: crits){
			result.addAll(c.getAnnotations(agenda));
		}
		
		return result;
	}

	/**
	 * Retrieves the subcriteria of this object.
	 * @return the subcriteria of this object
	 */
	public Set<SetCriteria> getCrits() {
		return crits;
	}

}

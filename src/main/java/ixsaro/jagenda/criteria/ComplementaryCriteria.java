package ixsaro.jagenda.criteria;

import java.util.HashSet;
import java.util.Set;

import ixsaro.jagenda.engine.Agenda;
import ixsaro.jagenda.engine.Annotation;

/**
 * Criteria consisting of taking the complementary of another criteria with respect to the agenda's annotations.
 * 
 *
 */
public class ComplementaryCriteria implements SetCriteria {

	private SetCriteria crit;

	/**
	 * Constructs a new ComplementaryCriteria from the given criteria.
	 * @param crit critera to be complemented
	 */
	public ComplementaryCriteria(SetCriteria crit) {
		super();
		this.crit = crit;
	}

	@Override
	public Set<Annotation> getAnnotations(Agenda agenda) {
		Set<Annotation> res = crit.getAnnotations(agenda);
		// Copied so that removeAll does not alter the agenda's own set. Subcriteria results that
		// are not in the agenda are ignored.
		Set<Annotation> result = new HashSet<Annotation>(agenda.getAnnotations());
		result.removeAll(res);
		return result;
	}
	
	/**
	 * Retrieves the subcriteria.
	 * @return the subcriteria
	 */
	public SetCriteria getSubCriteria(){
		return crit;
	}

}

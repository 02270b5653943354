package ixsaro.jagenda.criteria;

import java.util.Set;

import ixsaro.jagenda.engine.Agenda;
import ixsaro.jagenda.engine.Annotation;

/**
 * Represents the Set Difference operator
 */
public class SetDifferenceCriteria implements SetCriteria{

	private SetCriteria crit1;
	private SetCriteria crit2;

	/**
	 * Primary constructor
	 * @param crit1 - First {@link Criteria} to compute the set from
	 * @param crit2 - Second {@link Criteria} which is subtracted
	 */
	public SetDifferenceCriteria(SetCriteria crit1, SetCriteria crit2){
		this.crit1=crit1;
		this.crit2=crit2;
	}

	@Override
	public Set<Annotation> getAnnotations(Agenda agenda) {
		// removeAll modifies the set crit1 returns. crit1 must therefore return a new, modifiable
		// set on each call, as the HashSet-building criteria here do.
		Set<Annotation> result=crit1.getAnnotations(agenda);
		result.removeAll(crit2.getAnnotations(agenda));
		return result;
	}
}

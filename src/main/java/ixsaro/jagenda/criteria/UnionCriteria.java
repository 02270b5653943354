package ixsaro.jagenda.criteria;

import java.util.HashSet;
import java.util.Set;

import ixsaro.jagenda.engine.Agenda;
import ixsaro.jagenda.engine.Annotation;

/**
 * Represents the set union operation.
 */
public class UnionCriteria implements SetCriteria{
	
	private SetCriteria crit1;
	private SetCriteria crit2;
	
	/**
	 * Primary constructor
	 * @param crit1 - First {@link Criteria} operand
	 * @param crit2 - Second {@link Criteria} operand.
	 */
	public UnionCriteria(SetCriteria crit1, SetCriteria crit2){
		this.crit1=crit1;
		this.crit2=crit2;
	}

	@Override
	public Set<Annotation> getAnnotations(Agenda agenda) {
		Set<Annotation> a1=crit1.getAnnotations(agenda);
		Set<Annotation> a2=crit2.getAnnotations(agenda);
		// Copies both operands into a new set, so neither operand's set is modified. Annotations
		// present in both collapse by their equality.
		Set<Annotation> result=new HashSet<Annotation>();
		result.addAll(a1);
		result.addAll(a2);
		return result;
	}
	
	/**
	 * @return Associated first operand {@link Criteria}
	 */
	public SetCriteria getCrit1(){
		return crit1;
	}
	
	/**
	 * @return Associated second operand {@link Criteria}
	 */
	public SetCriteria getCrit2(){
		return crit2;
	}

}

/*
 * Turns an NUnionCriteria into the parameter list for its Lisp expression, in the shape
 * NUnionCriteriaLispObjectifier reads back, through one lazily created shared instance.
 */
package ixsaro.jagenda.lisppersistence.criteria;

import java.util.List;
import java.util.Set;
import java.util.Vector;

import ixsaro.jagenda.criteria.NUnionCriteria;
import ixsaro.jagenda.criteria.SetCriteria;
import ixsaro.persistence.lispsyntax.objectifier.LispExpresser;
import ixsaro.persistence.persisters.UnpersistableObjectException;

public class NUnionCriteriaLispExpresser implements LispExpresser<NUnionCriteria> {

	private static NUnionCriteriaLispExpresser instance = null;
	
	private NUnionCriteriaLispExpresser() {}
	
	public static NUnionCriteriaLispExpresser getInstance() {
		if (instance == null) {
			instance = new NUnionCriteriaLispExpresser();
		}
		return instance;
	}
	
	@Override
	public List<?> expressObject(NUnionCriteria object)
	throws UnpersistableObjectException {
		// Capacity 1, because the list holds only the criteria set from getCrits. The objectifier
		// reads that set back as its single Set parameter at index 0.
		List<Set<SetCriteria>> result = new Vector<Set<SetCriteria>>(1);
		result.add(object.getCrits());
		return result;
	}
}

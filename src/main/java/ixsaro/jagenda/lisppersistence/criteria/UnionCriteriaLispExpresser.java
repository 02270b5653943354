/*
 * Writes a UnionCriteria as its two SetCriteria operands, in the order
 * UnionCriteriaLispObjectifier reads them back, through a lazily created shared instance.
 */
package ixsaro.jagenda.lisppersistence.criteria;

import java.util.List;
import java.util.Vector;

import ixsaro.jagenda.criteria.SetCriteria;
import ixsaro.jagenda.criteria.UnionCriteria;
import ixsaro.persistence.lispsyntax.objectifier.LispExpresser;
import ixsaro.persistence.persisters.UnpersistableObjectException;

public class UnionCriteriaLispExpresser implements LispExpresser<UnionCriteria> {

	private static UnionCriteriaLispExpresser instance = null;
	
	private UnionCriteriaLispExpresser() {}
	
	public static UnionCriteriaLispExpresser getInstance() {
		if (instance == null) {
			instance = new UnionCriteriaLispExpresser();
		}
		return instance;
	}
	
	@Override
	public List<?> expressObject(UnionCriteria object)
	throws UnpersistableObjectException {
		// Unlike the n-union form, the two operands go in as separate list entries rather than one
		// set, so their order is kept with the first operand at index 0.
		List<SetCriteria> result = new Vector<SetCriteria>(2);
		result.add(object.getCrit1());
		result.add(object.getCrit2());
		return result;
	}

}

/*
 * Rebuilds a binary UnionCriteria from two SetCriteria parameters, passing them to the constructor
 * in list order. getInstance creates one instance lazily.
 */
package ixsaro.jagenda.lisppersistence.criteria;

import java.util.List;

import ixsaro.jagenda.criteria.SetCriteria;
import ixsaro.jagenda.criteria.UnionCriteria;
import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class UnionCriteriaLispObjectifier extends	AbstractLispObjectifier<UnionCriteria> {

	private static UnionCriteriaLispObjectifier instance = null;
	
	private UnionCriteriaLispObjectifier() {
		// Two SetCriteria entries, one per operand, in the positions cast below.
		super(new Class[] {SetCriteria.class, SetCriteria.class});
	}
	
	public static UnionCriteriaLispObjectifier getInstance() {
		if (instance == null) {
			instance = new UnionCriteriaLispObjectifier();
		}
		return instance;
	}
	@Override
	public UnionCriteria objectifyExpressionCheckedTypes(List<?> parameters) 
	throws UnparseableDeclarationException {
		// Index 0 becomes the first operand and index 1 the second, matching getCrit1 and getCrit2
		// in the expresser.
		SetCriteria crit1 = (SetCriteria) parameters.get(0);
		SetCriteria crit2 = (SetCriteria) parameters.get(1);
		return new UnionCriteria(crit1, crit2);
	}

}

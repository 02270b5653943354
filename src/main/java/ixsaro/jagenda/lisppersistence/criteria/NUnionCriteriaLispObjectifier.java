/*
 * Rebuilds an NUnionCriteria from a Lisp expression with one set parameter, adding each element as
 * a SetCriteria. Any element of another type makes the whole expression fail. getInstance creates
 * the single instance on first use.
 */
package ixsaro.jagenda.lisppersistence.criteria;

import java.util.List;
import java.util.Set;

import ixsaro.jagenda.criteria.NUnionCriteria;
import ixsaro.jagenda.criteria.SetCriteria;
import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.lispsyntax.objectifier.LispExpressionTypesNotMatchedException;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class NUnionCriteriaLispObjectifier extends 
AbstractLispObjectifier<NUnionCriteria> {

	private static NUnionCriteriaLispObjectifier instance = null;
	
	private NUnionCriteriaLispObjectifier() {
		// A single Set entry, matching parameters.get(0) below.
		super(new Class[] {Set.class});
	}
	

	public static NUnionCriteriaLispObjectifier getInstance() {
		if (instance == null) {
			instance = new NUnionCriteriaLispObjectifier();
		}
		return instance;
	}
	
	@Override
	public NUnionCriteria objectifyExpressionCheckedTypes(List<?> parameters) 
	throws UnparseableDeclarationException {
		Set<?> untypedSet = (Set<?>) parameters.get(0);
		NUnionCriteria result = new NUnionCriteria();
		// Every element must be a SetCriteria. For example, a set holding two SetCriteria and one
		// string throws on the string wherever it falls in iteration order, and no union is
		// returned. An empty set gives a union with no criteria.
		for (Object o : untypedSet) {
			if (o instanceof SetCriteria)
				result.addCriteria((SetCriteria) o);
			else
				throw new LispExpressionTypesNotMatchedException(
						"At least one or more of the elements in the set " +
				"for the n-union criteria is not a set criteria.");
		}
		
		return result;
	}

}

/*
 * Rebuilds an NIntersectionCriteria from a parsed Lisp expression whose single parameter is a set.
 * Each element is added as a SetCriteria, and the whole expression is rejected if any element is
 * something else. getInstance creates one shared instance on its first call and reuses it
 * afterwards.
 */
package ixsaro.jagenda.lisppersistence.criteria;

import java.util.List;
import java.util.Set;

import ixsaro.jagenda.criteria.NIntersectionCriteria;
import ixsaro.jagenda.criteria.SetCriteria;
import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.lispsyntax.objectifier.LispExpressionTypesNotMatchedException;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class NIntersectionCriteriaLispObjectifier extends
		AbstractLispObjectifier<NIntersectionCriteria> {

	/**
	 * Shared instance; stays null until the first getInstance call creates it.
	 */
	private static NIntersectionCriteriaLispObjectifier instance = null;

	private NIntersectionCriteriaLispObjectifier() {
		// A single Set entry, matching the one parameter read at index 0 below.
		super(new Class[] { Set.class });
	}

	public static NIntersectionCriteriaLispObjectifier getInstance() {
		if (instance == null) {
			instance = new NIntersectionCriteriaLispObjectifier();
		}
		return instance;
	}

	@Override
	public NIntersectionCriteria objectifyExpressionCheckedTypes(
			List<?> parameters) throws UnparseableDeclarationException {
		Set<?> untypedSet = (Set<?>) parameters.get(0);
		NIntersectionCriteria result = new NIntersectionCriteria();

		// An empty set yields an intersection holding no criteria. The first element that is not a
		// SetCriteria throws, and the partly filled result is dropped.
		for (Object o : untypedSet) {
			if (o instanceof SetCriteria)
				result.addCriteria((SetCriteria) o);
			else
				throw new LispExpressionTypesNotMatchedException(
						"At least one of the elements in the set for the "
								+ "n-intersection criteria is not a set criteria.");
		}
		return result;
	}

}

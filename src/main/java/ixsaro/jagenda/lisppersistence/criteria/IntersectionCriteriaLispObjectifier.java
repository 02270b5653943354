/*
 * Rebuilds an IntersectionCriteria from two SetCriteria arguments, handing them to the constructor
 * in list order as crit1 and crit2, the reverse of IntersectionCriteriaLispExpresser. getInstance
 * creates one instance on its first call and reuses it.
 */
package ixsaro.jagenda.lisppersistence.criteria;

import java.util.List;

import ixsaro.jagenda.criteria.IntersectionCriteria;
import ixsaro.jagenda.criteria.SetCriteria;
import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class IntersectionCriteriaLispObjectifier extends AbstractLispObjectifier<IntersectionCriteria>
{
    private static IntersectionCriteriaLispObjectifier instance = null;

    private IntersectionCriteriaLispObjectifier()
    {
        // Two SetCriteria positions, read at indices 0 and 1 below.
        super(new Class[]{ SetCriteria.class, SetCriteria.class });
    }

    public static IntersectionCriteriaLispObjectifier getInstance()
    {
        if(instance == null)
        {
            instance = new IntersectionCriteriaLispObjectifier();
        }

        return instance;
    }

    @Override
    public IntersectionCriteria objectifyExpressionCheckedTypes(List<?> parameters) throws UnparseableDeclarationException
    {
        SetCriteria crit1 = (SetCriteria) parameters.get(0);
        SetCriteria crit2 = (SetCriteria) parameters.get(1);

        // Each operand must already be a SetCriteria object, or the casts above throw
        // ClassCastException.
        return new IntersectionCriteria(crit1, crit2);
    }
}

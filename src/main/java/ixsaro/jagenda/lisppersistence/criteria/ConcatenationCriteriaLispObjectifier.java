/*
 * Rebuilds a ConcatenationCriteria from two OrderCriteria arguments, passing them to the
 * constructor in list order, the inverse of ConcatenationCriteriaLispExpresser. getInstance hands
 * out one shared instance, created on its first call.
 */
package ixsaro.jagenda.lisppersistence.criteria;

import java.util.List;

import ixsaro.jagenda.criteria.ConcatenationCriteria;
import ixsaro.jagenda.criteria.OrderCriteria;
import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class ConcatenationCriteriaLispObjectifier extends AbstractLispObjectifier<ConcatenationCriteria>
{
    private static ConcatenationCriteriaLispObjectifier instance = null;

    private ConcatenationCriteriaLispObjectifier()
    {
        // Two OrderCriteria positions: index 0 becomes crit1 and index 1 becomes crit2 below.
        super(new Class[]{ OrderCriteria.class, OrderCriteria.class });
    }

    public static ConcatenationCriteriaLispObjectifier getInstance()
    {
        if(instance == null)
        {
            instance = new ConcatenationCriteriaLispObjectifier();
        }

        return instance;
    }

    @Override
    public ConcatenationCriteria objectifyExpressionCheckedTypes(List<?> parameters) throws UnparseableDeclarationException
    {
        OrderCriteria crit1 = (OrderCriteria) parameters.get(0);
        OrderCriteria crit2 = (OrderCriteria) parameters.get(1);

        // Argument order is kept as read, so the first criterion in the list stays first in the
        // rebuilt concatenation.
        return new ConcatenationCriteria(crit1, crit2);
    }
}

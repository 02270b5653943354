/*
 * Rebuilds an InversedCriteria by casting its one argument to OrderCriteria and wrapping it,
 * mirroring InversedCriteriaLispExpresser. getInstance creates the only instance on its first
 * call.
 */
package ixsaro.jagenda.lisppersistence.criteria;

import java.util.List;

import ixsaro.jagenda.criteria.InversedCriteria;
import ixsaro.jagenda.criteria.OrderCriteria;
import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class InversedCriteriaLispObjectifier extends AbstractLispObjectifier<InversedCriteria>
{
    private static InversedCriteriaLispObjectifier instance = null;

    private InversedCriteriaLispObjectifier()
    {
        // One parameter, an OrderCriteria, not the SetCriteria used by the complementary form.
        super(new Class[]{ OrderCriteria.class });
    }

    public static InversedCriteriaLispObjectifier getInstance()
    {
        if(instance == null)
        {
            instance = new InversedCriteriaLispObjectifier();
        }

        return instance;
    }

    @Override
    public InversedCriteria objectifyExpressionCheckedTypes(List<?> parameters) throws UnparseableDeclarationException
    {
        // A list with no element at index 0 makes get throw IndexOutOfBoundsException.
        OrderCriteria subCrit = (OrderCriteria) parameters.get(0);

        return new InversedCriteria(subCrit);
    }
}

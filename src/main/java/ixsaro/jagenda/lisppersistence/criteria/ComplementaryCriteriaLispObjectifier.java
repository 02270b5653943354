/*
 * Rebuilds a ComplementaryCriteria by reading one SetCriteria argument and passing it to the
 * ComplementaryCriteria constructor, the reverse of ComplementaryCriteriaLispExpresser.
 * getInstance creates a single instance on its first call and reuses it afterwards.
 */
package ixsaro.jagenda.lisppersistence.criteria;

import java.util.List;

import ixsaro.jagenda.criteria.ComplementaryCriteria;
import ixsaro.jagenda.criteria.SetCriteria;
import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class ComplementaryCriteriaLispObjectifier extends AbstractLispObjectifier<ComplementaryCriteria>
{
    private static ComplementaryCriteriaLispObjectifier instance = null;

    private ComplementaryCriteriaLispObjectifier()
    {
        // One declared parameter, of type SetCriteria, matching the cast at index 0.
        super(new Class[]{ SetCriteria.class });
    }

    public static ComplementaryCriteriaLispObjectifier getInstance()
    {
        if(instance == null)
        {
            instance = new ComplementaryCriteriaLispObjectifier();
        }

        return instance;
    }

    @Override
    public ComplementaryCriteria objectifyExpressionCheckedTypes(List<?> parameters) throws UnparseableDeclarationException
    {
        // The argument must already be a SetCriteria object, not raw text, or this cast throws
        // ClassCastException.
        SetCriteria subCrit = (SetCriteria) parameters.get(0);

        return new ComplementaryCriteria(subCrit);
    }
}

/*
 * Rebuilds a HasPropertyCriteria from a one-argument list holding a PropertyType, mirroring
 * HasPropertyCriteriaLispExpresser. getInstance creates the only instance on its first call and
 * returns it afterwards.
 */
package ixsaro.jagenda.lisppersistence.criteria;

import java.util.List;

import ixsaro.jagenda.criteria.HasPropertyCriteria;
import ixsaro.jagenda.engine.PropertyType;
import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class HasPropertyCriteriaLispObjectifier extends AbstractLispObjectifier<HasPropertyCriteria>
{
    private static HasPropertyCriteriaLispObjectifier instance = null;

    private HasPropertyCriteriaLispObjectifier()
    {
        // The single declared parameter; the cast at index 0 below relies on this type.
        super(new Class[]{ PropertyType.class });
    }

    public static HasPropertyCriteriaLispObjectifier getInstance()
    {
        if(instance == null)
        {
            instance = new HasPropertyCriteriaLispObjectifier();
        }

        return instance;
    }

    @Override
    public HasPropertyCriteria objectifyExpressionCheckedTypes(List<?> parameters) throws UnparseableDeclarationException
    {
        // A non-PropertyType at index 0 would make this cast throw ClassCastException.
        PropertyType pt = (PropertyType) parameters.get(0);

        return new HasPropertyCriteria(pt);
    }
}

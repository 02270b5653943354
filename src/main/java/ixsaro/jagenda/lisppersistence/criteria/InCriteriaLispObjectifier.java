/*
 * Rebuilds an InCriteria from three arguments: a PropertyType, a PropertyDiscriminationType and a
 * set of values. Each value is checked to be a Property and copied into a new HashSet. The
 * constructor then receives the type, the typed set and the discrimination type. getInstance
 * shares a single instance.
 */
package ixsaro.jagenda.lisppersistence.criteria;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ixsaro.jagenda.criteria.InCriteria;
import ixsaro.jagenda.criteria.PropertyDiscriminationType;
import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.PropertyType;
import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.lispsyntax.objectifier.LispExpressionTypesNotMatchedException;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class InCriteriaLispObjectifier extends AbstractLispObjectifier<InCriteria>
{
    private static InCriteriaLispObjectifier instance = null;

    private InCriteriaLispObjectifier()
    {
        // This order follows InCriteriaLispExpresser and differs from the constructor's argument
        // order used at the end.
        super(new Class[]{ PropertyType.class, PropertyDiscriminationType.class, Set.class });
    }

    public static InCriteriaLispObjectifier getInstance()
    {
        if(instance == null)
        {
            instance = new InCriteriaLispObjectifier();
        }

        return instance;
    }

    @SuppressWarnings("unchecked")
    @Override
    public InCriteria objectifyExpressionCheckedTypes(List<?> parameters) throws UnparseableDeclarationException
    {
        PropertyType pt = (PropertyType) parameters.get(0);
        PropertyDiscriminationType discrType = (PropertyDiscriminationType) parameters.get(1);
        Set<? extends Object> values = (Set<? extends Object>) parameters.get(2);

        // The new HashSet gives the constructor a Set<Property> instead of the untyped set from
        // the list; duplicates collapse according to Property's equals and hashCode.
        Set<Property> valuesTyped = new HashSet<Property>();

        for (Object o : values)
        {
            if (o instanceof Property)
            {
                valuesTyped.add((Property)o);
            }
            else
            {
                // Any non-Property element aborts the rebuild, so no InCriteria is made from a
                // partly typed set.
                throw new LispExpressionTypesNotMatchedException("One or more of the elements in the list for the InCriteria is not a property");
            }
        }

        // The order is swapped here: list index 1, discrType, goes last, and the values set goes
        // second.
        return new InCriteria(pt, valuesTyped, discrType);
    }
}

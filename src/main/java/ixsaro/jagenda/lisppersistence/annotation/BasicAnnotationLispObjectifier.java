/*
 * Rebuilds a BasicAnnotation from three arguments: name, description and a set of properties, in
 * the order written by BasicAnnotationLispExpresser. The annotation is first built from name and
 * description. Each set element is then checked to be a Property and added with addProperty.
 * getInstance shares a single instance.
 */
package ixsaro.jagenda.lisppersistence.annotation;

import java.util.List;
import java.util.Set;

import ixsaro.jagenda.engine.BasicAnnotation;
import ixsaro.jagenda.engine.Property;
import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.lispsyntax.objectifier.LispExpressionTypesNotMatchedException;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class BasicAnnotationLispObjectifier extends AbstractLispObjectifier<BasicAnnotation>
{
    private static BasicAnnotationLispObjectifier instance = null;

    private BasicAnnotationLispObjectifier()
    {
        // Each class's position must match the indices read below: 0 and 1 as String, 2 as Set.
        super(new Class[]{ String.class, String.class, Set.class });
    }

    public static BasicAnnotationLispObjectifier getInstance()
    {
        if(instance == null)
        {
            instance = new BasicAnnotationLispObjectifier();
        }

        return instance;
    }

    @SuppressWarnings("unchecked")
    @Override
    public BasicAnnotation objectifyExpressionCheckedTypes(List<?> parameters) throws UnparseableDeclarationException
    {
        String name = (String) parameters.get(0);
        String desc = (String) parameters.get(1);
        Set<?> untypedSet = (Set<?>) parameters.get(2);

        BasicAnnotation result = new BasicAnnotation(name, desc);

        // An empty set gives an annotation with no properties. The first element that is not a
        // Property aborts the whole rebuild, and the partly filled annotation is dropped.
        for (Object o : untypedSet)
        {
            if (o instanceof Property)
            {
                result.addProperty((Property) o);
            }
            else
            {
                throw new LispExpressionTypesNotMatchedException("At least one of the elements of the set of properties for the basic annotation is not a property.");
            }
        }

        return result;
    }

}

/*
 * Rebuilds a BasicAgenda from a one-element argument list holding a set of annotations. It starts
 * from an empty agenda and adds each element through addAnnotation. If any element is not an
 * Annotation, the whole set is rejected. getInstance supplies the shared instance.
 */
package ixsaro.jagenda.lisppersistence.agenda;

import java.util.List;
import java.util.Set;

import ixsaro.jagenda.engine.Annotation;
import ixsaro.jagenda.engine.BasicAgenda;
import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.lispsyntax.objectifier.LispExpressionTypesNotMatchedException;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class BasicAgendaLispObjectifier extends AbstractLispObjectifier<BasicAgenda>
{
    private static BasicAgendaLispObjectifier instance = null;

    private BasicAgendaLispObjectifier()
    {
        // Only the raw Set type is declared, so its elements are still untyped here and are
        // checked one by one in the loop.
        super(new Class[] { Set.class });
    }

    public static BasicAgendaLispObjectifier getInstance()
    {
        if(instance == null)
        {
            instance = new BasicAgendaLispObjectifier();
        }
        return instance;
    }

    @Override
    public BasicAgenda objectifyExpressionCheckedTypes(List<?> parameters) throws UnparseableDeclarationException
    {
        Set<?> annotations = (Set<?>)parameters.get(0);

        BasicAgenda result = new BasicAgenda();

        // An empty set yields an agenda with no annotations.
        for(Object o : annotations)
        {
            if(o instanceof Annotation)
            {
                result.addAnnotation((Annotation)o);
            }
            else
            {
                // Throwing mid-loop discards the partly filled agenda, so annotations already
                // added are never returned.
                throw new LispExpressionTypesNotMatchedException("At least one of the elements in the set of annotations is not an annotation.");
            }
        }

        return result;
    }
}

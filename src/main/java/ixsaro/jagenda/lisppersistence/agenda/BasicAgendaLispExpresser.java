/*
 * Expresses a BasicAgenda as a Lisp argument list whose only element is its set of annotations,
 * the shape BasicAgendaLispObjectifier reads back. getInstance returns one shared instance,
 * created on first use.
 */
package ixsaro.jagenda.lisppersistence.agenda;

import java.util.List;
import java.util.Set;
import java.util.Vector;

import ixsaro.jagenda.engine.Annotation;
import ixsaro.jagenda.engine.BasicAgenda;
import ixsaro.persistence.lispsyntax.objectifier.LispExpresser;
import ixsaro.persistence.persisters.UnpersistableObjectException;

public class BasicAgendaLispExpresser implements LispExpresser<BasicAgenda>
{
    private static BasicAgendaLispExpresser instance = null;

    private BasicAgendaLispExpresser()
    {
    }

    public static BasicAgendaLispExpresser getInstance()
    {
        if(instance == null)
        {
            instance = new BasicAgendaLispExpresser();
        }
        return instance;
    }

    public List<?> expressObject(BasicAgenda object) throws UnpersistableObjectException
    {
        // The annotation set is added whole as one nested argument, not one argument per
        // annotation; the objectifier expects exactly that single Set.
        List<Set<Annotation>> result = new Vector<Set<Annotation>>();

        result.add(object.getAnnotations());

        return result;
    }

}

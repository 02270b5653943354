/*
 * Expresses a ComplementaryCriteria as a one-argument list holding its sub-criteria, a
 * SetCriteria. ComplementaryCriteriaLispObjectifier reads that single argument back and wraps it
 * again. getInstance creates one instance lazily and reuses it.
 */
package ixsaro.jagenda.lisppersistence.criteria;

import java.util.List;
import java.util.Vector;

import ixsaro.jagenda.criteria.ComplementaryCriteria;
import ixsaro.jagenda.criteria.SetCriteria;
import ixsaro.persistence.lispsyntax.objectifier.LispExpresser;
import ixsaro.persistence.persisters.UnpersistableObjectException;

public class ComplementaryCriteriaLispExpresser implements LispExpresser<ComplementaryCriteria>
{
    private static ComplementaryCriteriaLispExpresser instance = null;

    private ComplementaryCriteriaLispExpresser()
    {
    }

    public static ComplementaryCriteriaLispExpresser getInstance()
    {
        if(instance == null)
        {
            instance = new ComplementaryCriteriaLispExpresser();
        }
        return instance;
    }

    public List<?> expressObject(ComplementaryCriteria object) throws UnpersistableObjectException
    {
        // Sized 1, because the form has only the sub-criteria, at index 0.
        List<SetCriteria> result = new Vector<SetCriteria>(1);

        result.add(object.getSubCriteria());

        return result;
    }
}

/*
 * Expresses an NIntersectionCriteria as a one-argument list whose element is the whole set of
 * SetCriteria it intersects. The two-operand intersection form instead gives each criteria its own
 * argument. getInstance creates one instance lazily and reuses it.
 */
package ixsaro.jagenda.lisppersistence.criteria;

import java.util.List;
import java.util.Set;
import java.util.Vector;

import ixsaro.jagenda.criteria.NIntersectionCriteria;
import ixsaro.jagenda.criteria.SetCriteria;
import ixsaro.persistence.lispsyntax.objectifier.LispExpresser;
import ixsaro.persistence.persisters.UnpersistableObjectException;

public class NIntersectionCriteriaLispExpresser implements LispExpresser<NIntersectionCriteria>
{
    private static NIntersectionCriteriaLispExpresser instance = null;

    private NIntersectionCriteriaLispExpresser()
    {
    }

    public static NIntersectionCriteriaLispExpresser getInstance()
    {
        if(instance == null)
        {
            instance = new NIntersectionCriteriaLispExpresser();
        }
        return instance;
    }

    public List<?> expressObject(NIntersectionCriteria object) throws UnpersistableObjectException
    {
        // One slot holds the whole set, so any number of sub-criteria fit in a single argument.
        List<Set<SetCriteria>> result = new Vector<Set<SetCriteria>>(1);

        result.add(object.getCrits());

        return result;
    }
}

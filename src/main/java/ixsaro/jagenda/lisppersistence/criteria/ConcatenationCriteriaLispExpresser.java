/*
 * Expresses a ConcatenationCriteria as two OrderCriteria arguments, crit1 then crit2.
 * ConcatenationCriteriaLispObjectifier reads index 0 as crit1 and index 1 as crit2, so swapping
 * these two adds would swap the criteria on reload.
 */
package ixsaro.jagenda.lisppersistence.criteria;

import java.util.List;
import java.util.Vector;

import ixsaro.jagenda.criteria.ConcatenationCriteria;
import ixsaro.jagenda.criteria.OrderCriteria;
import ixsaro.persistence.lispsyntax.objectifier.LispExpresser;
import ixsaro.persistence.persisters.UnpersistableObjectException;

public class ConcatenationCriteriaLispExpresser implements LispExpresser<ConcatenationCriteria>
{
    private static ConcatenationCriteriaLispExpresser instance = null;

    private ConcatenationCriteriaLispExpresser()
    {
    }

    public static ConcatenationCriteriaLispExpresser getInstance()
    {
        if(instance == null)
        {
            instance = new ConcatenationCriteriaLispExpresser();
        }
        return instance;
    }

    public List<?> expressObject(ConcatenationCriteria object) throws UnpersistableObjectException
    {
        // Capacity 2 for the two sub-criteria.
        List<OrderCriteria> result = new Vector<OrderCriteria>(2);

        result.add(object.getCrit1());
        result.add(object.getCrit2());

        return result;
    }
}

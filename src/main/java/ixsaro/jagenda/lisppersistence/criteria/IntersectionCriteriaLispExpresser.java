/*
 * Expresses an IntersectionCriteria as its two SetCriteria operands, crit1 then crit2.
 * IntersectionCriteriaLispObjectifier reads index 0 as crit1 and index 1 as crit2, so this order
 * keeps the operands in place across a save and reload.
 */
package ixsaro.jagenda.lisppersistence.criteria;

import java.util.List;
import java.util.Vector;

import ixsaro.jagenda.criteria.IntersectionCriteria;
import ixsaro.jagenda.criteria.SetCriteria;
import ixsaro.persistence.lispsyntax.objectifier.LispExpresser;
import ixsaro.persistence.persisters.UnpersistableObjectException;

public class IntersectionCriteriaLispExpresser implements LispExpresser<IntersectionCriteria>
{
    private static IntersectionCriteriaLispExpresser instance = null;

    private IntersectionCriteriaLispExpresser()
    {
    }

    public static IntersectionCriteriaLispExpresser getInstance()
    {
        if(instance == null)
        {
            instance = new IntersectionCriteriaLispExpresser();
        }
        return instance;
    }

    public List<?> expressObject(IntersectionCriteria object) throws UnpersistableObjectException
    {
        // Capacity 2 for the two operands.
        List<SetCriteria> result = new Vector<SetCriteria>(2);

        result.add(object.getCrit1());
        result.add(object.getCrit2());

        return result;
    }
}

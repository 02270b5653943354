/*
 * Expresses an InversedCriteria as one argument, the OrderCriteria it wraps, which
 * InversedCriteriaLispObjectifier reads back at index 0. getInstance creates a single instance
 * lazily and reuses it.
 */
package ixsaro.jagenda.lisppersistence.criteria;

import java.util.List;
import java.util.Vector;

import ixsaro.jagenda.criteria.InversedCriteria;
import ixsaro.jagenda.criteria.OrderCriteria;
import ixsaro.persistence.lispsyntax.objectifier.LispExpresser;
import ixsaro.persistence.persisters.UnpersistableObjectException;

public class InversedCriteriaLispExpresser implements LispExpresser<InversedCriteria>
{
    private static InversedCriteriaLispExpresser instance = null;

    private InversedCriteriaLispExpresser()
    {
    }

    public static InversedCriteriaLispExpresser getInstance()
    {
        if(instance == null)
        {
            instance = new InversedCriteriaLispExpresser();
        }
        return instance;
    }

    public List<?> expressObject(InversedCriteria object) throws UnpersistableObjectException
    {
        // Sized 1 for the lone sub-criteria.
        List<OrderCriteria> result = new Vector<OrderCriteria>(1);

        result.add(object.getSubCriteria());

        return result;
    }
}
